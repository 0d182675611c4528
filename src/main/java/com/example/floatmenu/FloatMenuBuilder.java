package com.example.floatmenu;

import android.app.Activity;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class FloatMenuBuilder {
	private final Activity activity;
	private final List<View> items = new ArrayList<View>();
	private FloatButton button;

	public FloatMenuBuilder(Activity activity) {
		this.activity = activity;
	}

	public FloatMenuBuilder addItem(View item) {
		items.add(item);
		return this;
	}

	public FloatMenuBuilder attachTo(FloatButton button) {
		this.button = button;
		return this;
	}

	public FloatMenu build() {
		return new FloatMenu(activity, items, button);
	}
}
