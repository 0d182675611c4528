/*
 * Replaces the main list with random excuses for the activity's second tag, rebuilds the list and
 * closes the floating menu.
 */
package com.example.excuse;

import android.view.View;

class MainCategoryTwoClickListener implements View.OnClickListener{
	final MainActivity activity;
	
	MainCategoryTwoClickListener(MainActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.excuses.removeAll(activity.excuses);
		activity.excuses = activity.pickRandomExcuses(activity.secondTag);
		activity.initList();
		activity.floatMenu.close(true);
	}

}
