/*
 * Caches one contact row's name and phone views for SetContactAdapter.
 */
package com.example.excuse;

import android.widget.TextView;

class SetContactViewHolder{
	TextView phoneView;
	TextView nameView;
	final SetActivity activity;
	
	SetContactViewHolder(SetActivity activity){
		this.activity = activity;
	}
}
