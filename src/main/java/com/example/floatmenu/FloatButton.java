package com.example.floatmenu;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * A button over the activity's content, at the bottom right; a tap opens or closes the menu
 * attached to it.
 */
public class FloatButton extends FrameLayout implements View.OnClickListener {
	FloatMenu menu;

	FloatButton(Activity activity, View contentView) {
		super(activity);
		addView(contentView);
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
				FloatMenu.size(activity, 56), FloatMenu.size(activity, 56),
				Gravity.BOTTOM | Gravity.RIGHT);
		params.setMargins(0, 0, FloatMenu.size(activity, 16), FloatMenu.size(activity, 16));
		((ViewGroup) activity.findViewById(android.R.id.content)).addView(this, params);
		setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		if (menu.isOpen()) {
			menu.b(true);
		} else {
			menu.open();
		}
	}
}
