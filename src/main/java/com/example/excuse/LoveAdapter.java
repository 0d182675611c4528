/*
 * Binds the favorites list to the activity's excuses list, one row per entry showing its content
 * and a delete icon whose listener captures that row's position.
 */
package com.example.excuse;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.excuse.model.Excuse;

class LoveAdapter extends BaseAdapter{
	final LoveActivity activity;
	
	LoveAdapter(LoveActivity activity){
		this.activity=activity;
	}
	@Override
	public int getCount() {
		// The count follows the activity's list directly, so a removal there shows up only after
		// notifyDataSetChanged.
		return activity.excuses.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		//Optimize
		if(convertView==null){
			// Recycled views skip only the inflate; their child views are looked up again on every
			// bind.
			convertView = View.inflate(activity, R.layout.item_love, null);
		}
		TextView titleView = (TextView) convertView.findViewById(R.id.love_title_text);
		ImageView unloveView = (ImageView) convertView.findViewById(R.id.unlove);
		titleView.setText(((Excuse) activity.excuses.get(position)).getContent());
		unloveView.setImageResource(R.drawable.dele);
		// A new listener replaces the one from the row this view last showed, so the captured
		// position always matches the displayed excuse.
		unloveView.setOnClickListener(new LoveDeleteClickListener(this, position));
		return convertView;
	}
	

}
