/*
 * On a click, dismisses the excuse dialog this listener was built with.
 */
package com.example.excuse;

import android.view.View;

import com.example.excuse.dialog.ExcuseDialog;

class LoveDismissClickListener implements android.view.View.OnClickListener{
	private final ExcuseDialog dialog; 
	final LoveActivity activity;
	
	LoveDismissClickListener(LoveActivity activity, ExcuseDialog dialog){
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}

}
