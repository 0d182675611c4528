/*
 * Adapts ViewDragHelper events to DragLayout. Any child can be captured, but only the front panel
 * is clamped to the drag range. On release the panel snaps open or closed, and each position
 * change updates the layout's drag percent.
 */
package com.example.excuse.drag;

import android.support.v4.widget.ViewDragHelper;
import android.util.Log;
import android.view.View;

class DragCallback extends ViewDragHelper.Callback {
	final DragLayout dragLayout;

	DragCallback(DragLayout dragLayout) {
		this.dragLayout = dragLayout;

	}

	@Override
	public int getViewHorizontalDragRange(View view) {
		Log.d(dragLayout.TAG, "getViewHorizontalDragRange:");
		// A nonzero range lets the helper treat horizontal movement past touch slop as a drag.
		return dragLayout.dragRange;
	}

	/**
	 * 修正子View位置
	 */
	@Override
	public int clampViewPositionHorizontal(View child, int left, int dx) {
		Log.d(dragLayout.TAG, "clampViewPositionHorizontal：left:" + left
				+ "dx" + dx);
		// The front panel stays within 0..dragRange; a dragged back panel is left unclamped here
		// and handled in onViewPositionChanged.
		if (child == dragLayout.frontView) {
			return dragLayout.clampLeft(left);
		}
		return left;
	}

	@Override
	public void onViewDragStateChanged(int state) {

		super.onViewDragStateChanged(state);

	}

	@Override
	public void onViewReleased(View releasedChild, float xvel, float yvel) {
		// 手指松开的时候调用

		if (xvel > 1) {
			// A rightward fling opens. At near-zero speed the halfway point decides: with range
			// 300, left 160 opens and left 140 closes. Any leftward fling closes.
			dragLayout.open();
		} else if (Math.abs(xvel) <= 1 && dragLayout.frontView.getLeft() > (dragLayout.dragRange / 2.0f)) {
			dragLayout.open();
		} else {
			dragLayout.close();
		}

	}

	@Override
	public void onViewPositionChanged(View changedView, int l, int t, int dx, int dy) {

		// 位置发生变化时候调用
		int newLeft = dragLayout.frontView.getLeft();
		// When the back panel is dragged, its dx moves the front instead, and the back is laid out
		// again at its origin so it stays put.
		if (changedView != dragLayout.frontView) {
			newLeft += dx;
		}

		newLeft = dragLayout.clampLeft(newLeft);

		if (changedView != dragLayout.frontView) {
			dragLayout.backView.layout(0, 0, 0 + dragLayout.frontWidth,
					dragLayout.frontHeight);
			dragLayout.frontView.layout(newLeft, 0, newLeft
					+ dragLayout.frontWidth, dragLayout.frontHeight);

		}

		// Runs on every move, including the settling steps started by open and close.
		dragLayout.onDragPercent(newLeft);
		dragLayout.invalidate();
	}

	@Override
	public boolean tryCaptureView(View child, int pointerId) {
		Log.d(dragLayout.TAG, "tryCaptureView:");
		return true;
	}

	@Override
	public void onViewCaptured(View capturedChild, int activePointerId) {
		Log.d(dragLayout.TAG, "onViewCaptured:");
		super.onViewCaptured(capturedChild, activePointerId);
	}
}
