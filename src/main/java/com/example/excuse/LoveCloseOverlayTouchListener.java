/*
 * Closes the favorites screen on any touch of its view; returning true consumes the event.
 */
package com.example.excuse;

import android.view.MotionEvent;
import android.view.View;

class LoveCloseOverlayTouchListener implements View.OnTouchListener{
	final LoveActivity activity;
	
	LoveCloseOverlayTouchListener(LoveActivity activity){
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		activity.finish();
		return true;
	}

}
