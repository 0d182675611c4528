package com.example.floatmenu;

import android.app.Activity;
import android.view.View;

public class FloatButtonBuilder {
	private final Activity activity;
	private View contentView;

	public FloatButtonBuilder(Activity activity) {
		this.activity = activity;
	}

	public FloatButtonBuilder setContentView(View contentView) {
		this.contentView = contentView;
		return this;
	}

	public FloatButton build() {
		return new FloatButton(activity, contentView);
	}
}
