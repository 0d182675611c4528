/*
 * Supplies a ListView's rows from two parallel arrays held by MainActivity and reuses recycled
 * rows. Click handling for this list must work from the position, because getItem gives null and
 * getItemId gives 0 for every row.
 */
package com.example.excuse;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Lists activity.menuLabels with activity.menuIcons, label i beside icon i.
 */
class SettingsAdapter extends BaseAdapter{
	final MainActivity activity;
	
	SettingsAdapter(MainActivity activity){
		this.activity = activity;
	}
	@Override
	public int getCount() {
		// Only the labels decide the count, so menuIcons must be at least as long or getView
		// throws.
		return activity.menuLabels.length;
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
		if(convertView==null){
			convertView = View.inflate(activity, R.layout.item_menu, null);
		}
		ImageView iconView = (ImageView) convertView.findViewById(R.id.menu_icon);
		TextView labelView = (TextView) convertView.findViewById(R.id.menu_text);
		iconView.setImageResource(activity.menuIcons[position]);
		labelView.setText(activity.menuLabels[position]);
		return convertView;
	}

}
