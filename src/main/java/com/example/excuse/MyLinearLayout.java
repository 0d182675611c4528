package com.example.excuse;

import android.content.Context;
import android.support.v4.view.MotionEventCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

import com.example.excuse.drag.DragLayout;
import com.example.excuse.drag.DragState;

/**
 * A content container that takes over touches while its DragLayout is not closed. Until
 * setDragLayout is called, it behaves as a plain LinearLayout.
 */
public class MyLinearLayout extends LinearLayout {

	private DragLayout dragLayout;

	public MyLinearLayout(Context context) {
		super(context);
	}

	public MyLinearLayout(Context context, AttributeSet attributeSet) {
		super(context, attributeSet);
	}

	public MyLinearLayout(Context context, AttributeSet attributeSet, int defStyle) {
		super(context, attributeSet, defStyle);
	}

	// While the drag layout is not closed, this layout takes all touch events.
	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		if ((this.dragLayout != null) && (this.dragLayout.getStatus() != DragState.Close))
			return true;
		return super.onInterceptTouchEvent(event);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// In this state every event returns true, so the rest of the gesture keeps arriving here.
		// On release it calls close().
		if ((this.dragLayout != null) && (this.dragLayout.getStatus() != DragState.Close)) {
			if (MotionEventCompat.getActionMasked(event) == MotionEvent.ACTION_UP) {
				this.dragLayout.close();
			}
			return true;
		}
		return super.onTouchEvent(event);
	}

	public void setDragLayout(DragLayout dragLayout) {
		this.dragLayout = dragLayout;
	}
}
