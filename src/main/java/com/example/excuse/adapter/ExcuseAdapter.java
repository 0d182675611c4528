package com.example.excuse.adapter;

import android.util.SparseBooleanArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;

/**
 * Hands every call on to the adapter it wraps, and scales a row in from scaleFrom to 1 the first
 * time its position is shown in the list set with setListView.
 */
public class ExcuseAdapter extends BaseAdapter {
	private final BaseAdapter adapter;
	private final float scaleFrom;
	private final SparseBooleanArray shownPositions = new SparseBooleanArray();
	private ListView listView;

	public ExcuseAdapter(BaseAdapter adapter, float scaleFrom) {
		this.adapter = adapter;
		this.scaleFrom = scaleFrom;
		// A change reported on the wrapped adapter must reach the list too.
		adapter.registerDataSetObserver(new WrappedDataObserver(this));
	}

	public void setListView(ListView listView) {
		this.listView = listView;
	}

	@Override
	public int getCount() {
		return adapter.getCount();
	}

	@Override
	public Object getItem(int position) {
		return adapter.getItem(position);
	}

	@Override
	public long getItemId(int position) {
		return adapter.getItemId(position);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = adapter.getView(position, convertView, parent);
		if (parent == listView && !shownPositions.get(position)) {
			shownPositions.put(position, true);
			AnimatorSet animatorSet = new AnimatorSet();
			animatorSet.playTogether(new Animator[] {
					ObjectAnimator.ofFloat(view, "scaleX", new float[] { scaleFrom, 1 }),
					ObjectAnimator.ofFloat(view, "scaleY", new float[] { scaleFrom, 1 }) });
			animatorSet.start();
		}
		return view;
	}
}
