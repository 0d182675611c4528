package com.example.floatmenu;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Reusable: each build() wraps the content view set just before it.
 */
public class MenuItemBuilder {
	private final Activity activity;
	private View contentView;

	public MenuItemBuilder(Activity activity) {
		this.activity = activity;
	}

	public MenuItemBuilder setContentView(View contentView) {
		this.contentView = contentView;
		return this;
	}

	public View build() {
		FrameLayout item = new FrameLayout(activity);
		item.addView(contentView);
		return item;
	}
}
