/*
 * Reacts to the drag panel. Opening scrolls the menu list to a random position, and dragging fades
 * the float and menu buttons while keeping the floating menu closed. Closing makes the float
 * button clickable again and shakes the menu button.
 */
package com.example.excuse;

import android.view.animation.CycleInterpolator;

import com.example.excuse.drag.DragListener;
import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.view.ViewHelper;

import java.util.Random;

class MainDragCallback implements DragListener{
	final MainActivity activity;
	
	MainDragCallback(MainActivity activity){
		this.activity = activity;
	}

	@Override
	public void onOpen() {
		Random random = new Random();
		// nextInt(150) gives 0 to 149, so the target position is 50 to 199.
		activity.menuList.smoothScrollToPosition(random.nextInt(150) + 50);
	}

	@Override
	public void onDrag(float percent) {
		activity.floatButton.setClickable(false);
		// Alpha falls as the drag grows, for example percent 0.25 gives 0.75, and the button stays
		// unclickable until onClose.
		activity.floatButton.setAlpha(1 - percent);
		activity.floatMenu.close(true);
		ViewHelper.setAlpha(activity.menuButton, 1 - percent);

	}

	@Override
	public void onClose() {
		activity.floatButton.setClickable(true);
		ObjectAnimator animator = ObjectAnimator.ofFloat(activity.menuButton, "translationX", new float[]{15});
		// CycleInterpolator(6) swings the 15-pixel translation back and forth six times over the
		// 800 ms.
		animator.setInterpolator(new CycleInterpolator(6));
		animator.setDuration(800);
		animator.start();
	}
}
