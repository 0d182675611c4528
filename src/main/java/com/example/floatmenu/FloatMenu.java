package com.example.floatmenu;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import java.util.List;

/**
 * The items stacked above their button, in the order they were added; hidden until opened.
 */
public class FloatMenu {
	private final LinearLayout itemsLayout;

	static int size(Context context, int dp) {
		return (int) (dp * context.getResources().getDisplayMetrics().density);
	}

	FloatMenu(Activity activity, List<View> items, FloatButton button) {
		itemsLayout = new LinearLayout(activity);
		itemsLayout.setOrientation(LinearLayout.VERTICAL);
		for (View item : items) {
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size(activity, 56),
					size(activity, 56));
			params.topMargin = size(activity, 8);
			itemsLayout.addView(item, params);
		}
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
				Gravity.BOTTOM | Gravity.RIGHT);
		params.setMargins(0, 0, size(activity, 16), size(activity, 80));
		((ViewGroup) activity.findViewById(android.R.id.content)).addView(itemsLayout, params);
		itemsLayout.setVisibility(View.GONE);
		button.menu = this;
	}

	boolean isOpen() {
		return itemsLayout.getVisibility() == View.VISIBLE;
	}

	void open() {
		itemsLayout.setVisibility(View.VISIBLE);
	}

	/**
	 * Closes the menu, fading it out when animated; a closed menu stays as it is.
	 */
	public void b(boolean animated) {
		if (!isOpen()) {
			return;
		}
		if (animated) {
			itemsLayout.startAnimation(AnimationUtils.loadAnimation(itemsLayout.getContext(),
					android.R.anim.fade_out));
		}
		itemsLayout.setVisibility(View.GONE);
	}
}
