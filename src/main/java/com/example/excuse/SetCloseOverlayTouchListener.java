/*
 * Finishes the settings activity on any touch of its view and consumes the event.
 */
package com.example.excuse;

import android.view.MotionEvent;
import android.view.View;

class SetCloseOverlayTouchListener implements View.OnTouchListener{
	final SetActivity activity;
	
	SetCloseOverlayTouchListener(SetActivity activity){
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		activity.finish();
		return true;
	}

}
