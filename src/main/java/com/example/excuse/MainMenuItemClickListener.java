/*
 * Maps menu rows to actions: position 0 starts SetActivity, 1 starts LoveActivity and 2 calls the
 * activity's share; any other position does nothing.
 */
package com.example.excuse;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class MainMenuItemClickListener implements AdapterView.OnItemClickListener{
	final MainActivity activity;
	/**
	 * Kept between clicks, but rebuilt for each launch.
	 */
	private Intent intent;
	
	MainMenuItemClickListener(MainActivity activity){
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		switch (position) {
		case 0:
			intent =new Intent(activity,SetActivity.class);
			activity.startActivity(intent);			
			break;
		case 1:
			intent =new Intent(activity,LoveActivity.class);
			activity.startActivity(intent);			
			break;
		case 2:
			activity.share();
			break;
		default:
			break;
		}
	}
	

}
