/*
 * Caches one main-list row's title and heart icon so recycled rows skip the view lookups.
 */
package com.example.excuse;

import android.widget.ImageView;
import android.widget.TextView;

class MainViewHolder{
	TextView titleView;
	ImageView iconView;
	final MainActivity activity;
	
	MainViewHolder(MainActivity activity){
		this.activity = activity;
	}

}
