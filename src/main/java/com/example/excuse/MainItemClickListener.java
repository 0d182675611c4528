/*
 * Tapping a main-list row reads that excuse's content by position and hands it, with the tapped
 * view, to the activity's SMS dialog.
 */
package com.example.excuse;

import android.view.View;
import android.widget.AdapterView;

import com.example.excuse.model.Excuse;

class MainItemClickListener implements AdapterView.OnItemClickListener{
	final MainActivity activity;
	
	MainItemClickListener(MainActivity activity){
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		String message = ((Excuse) activity.excuses.get(position)).getContent();
		activity.showSmsDialog(view, message);
	}

}
