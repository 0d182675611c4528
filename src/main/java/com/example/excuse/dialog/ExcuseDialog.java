/*
 * Builds a full-screen dialog from one inflated layout, with chainable setters for title, message,
 * icon, buttons, colours, custom content and entrance animation. getInstance reuses one instance
 * for as long as the same context is passed, so settings persist across shows until they are
 * overwritten. On each show a listener reveals the background and animates the content layout. A
 * click on the content dismisses the dialog when cancelable, and dismiss hides both buttons again.
 */
package com.example.excuse.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.excuse.R;

public class ExcuseDialog extends Dialog implements DialogInterface {
	/**
	 * Context of the most recent getInstance call, compared on the next call to decide whether the
	 * cached dialog is reused.
	 */
	private static Context context;
	private static int defaultTheme = 1;

	private View rootView;
	LinearLayout backgroundLayout;
	private RelativeLayout contentLayout;

	private LinearLayout titleContainer;
	private LinearLayout messageContainer;
	private FrameLayout customContainer;

	private TextView titleText;
	private TextView messageText;
	private ImageView iconView;
	private View headerView;
	private Button positiveButton;
	private Button negativeButton;

	private final String defaultHeaderColor = "#FFFFFFFF";
	private final String defaultMaskColor = "#11000000";
	private final String defaultMessageColor = "#FFFFFFFF";
	private final String defaultButtonColor = "#FFE74C3C";

	/**
	 * Style stored by setAnimation; null makes the show listener choose its fallback.
	 */
	DialogStyle animation = null;
	/**
	 * Duration in ms; -1 keeps the animator's default, and any other value is used by magnitude,
	 * so -500 plays 500 ms.
	 */
	private int duration = -1;
	private static ExcuseDialog instance;

	/**
	 * Read by CancelClickListener: true lets a click on the content layout dismiss the dialog.
	 */
	boolean cancelable = true;

	public ExcuseDialog(Context context, int defaultTheme) {
		super(context, defaultTheme);
		initViews(context);

	}

	public static ExcuseDialog getInstance(Context cxt) {
		// On the first call instance is null, so the short-circuit skips context.equals while
		// context is still null. A different context builds a new dialog with the dialog_untran
		// style, replacing the old one.
		if (null == instance || !context.equals(cxt)) {
			synchronized (ExcuseDialog.class) {
				if (null == instance || !context.equals(cxt)) {

					instance = new ExcuseDialog(cxt, R.style.dialog_untran);
				}
			}
		}
		// Stored after the check, so the next call compares against this context.
		context = cxt;
		return instance;
	}

	private void setViewVisible(View view, Object value) {
		// Only null hides the container; an empty string still shows the row.
		if (value == null) {
			view.setVisibility(View.GONE);
		} else {
			view.setVisibility(View.VISIBLE);
		}
	}

	private void initViews(Context cxt) {
		rootView = View.inflate(cxt, R.layout.dialog_layout, null);
		backgroundLayout = (LinearLayout)rootView.findViewById(R.id.background);
		contentLayout = (RelativeLayout) rootView
				.findViewById(R.id.content_Layout);
		titleContainer = (LinearLayout) rootView
				.findViewById(R.id.title_container);
		messageContainer = (LinearLayout) rootView
				.findViewById(R.id.message_container);
		customContainer = (FrameLayout) rootView
				.findViewById(R.id.custom_container);

		titleText = (TextView) rootView.findViewById(R.id.message);
		messageText = (TextView) rootView.findViewById(R.id.tv_message);

		iconView = (ImageView) rootView.findViewById(R.id.tv_icon);
		headerView = rootView.findViewById(R.id.header);

		positiveButton = (Button) rootView.findViewById(R.id.positiveButton);
		negativeButton = (Button) rootView.findViewById(R.id.negativeButton);

		setContentView(rootView);

		// Each show plays the style setAnimation stored, or DialogStyle.Flipv, through this listener.
		setOnShowListener(new DialogShowListener(this));
		contentLayout.setOnClickListener(new CancelClickListener(this));
	}

	void playAnimation(DialogStyle style) {
		System.out.println(style);
		BaseAnimator animator = style.getAnimator();
		if (duration != -1) {
			animator.setDuration(Math.abs(duration));
		}
		animator.animate(contentLayout);
	}

	public ExcuseDialog setAnimationDuration(int duration) {
		this.duration = duration;
		return this;
	}

	public ExcuseDialog setCustomView(int resId, Context context) {
		final View customView = View.inflate(context, resId, null);
		// Drops any earlier custom view, so only the latest resource is shown.
		if (customContainer.getChildCount() > 0) {
			customContainer.removeAllViews();
		}
		customContainer.addView(customView);
		return this;
	}

	public ExcuseDialog setIcon(Drawable icon) {
		iconView.setImageDrawable(icon);
		return this;
	}

	public ExcuseDialog setPositiveListener(
			android.view.View.OnClickListener listener) {
		positiveButton.setOnClickListener(listener);
		return this;

	}

	public ExcuseDialog setAnimation(DialogStyle animation) {
		this.animation = animation;
		return this;
	}

	public ExcuseDialog setDialogTitle(CharSequence title) {
		setViewVisible(titleContainer, title);
		titleText.setText(title);
		return this;
	}

	public ExcuseDialog setHeaderColor(String color) {
		// Color.parseColor accepts forms such as #RRGGBB or #AARRGGBB and throws
		// IllegalArgumentException on text it cannot parse.
		headerView.setBackgroundColor(Color.parseColor(color));
		return this;
	}

	public ExcuseDialog setTouchOutsideCancelable(boolean cancelable) {
		this.cancelable = cancelable;
		// Also gates CancelClickListener, so false blocks both outside touches and clicks on the
		// content layout.
		setCanceledOnTouchOutside(cancelable);
		return this;
	}

	public ExcuseDialog setNegativeListener(
			android.view.View.OnClickListener listener) {
		negativeButton.setOnClickListener(listener);
		return this;
	}

	public ExcuseDialog setMessage(CharSequence message) {
		setViewVisible(messageContainer, message);
		messageText.setText(message);
		return this;
	}

	public ExcuseDialog setTitleColor(String color) {
		titleText.setTextColor(Color.parseColor(color));
		return this;
	}

	public ExcuseDialog setPositiveText(CharSequence ok) {
		// Setting text makes the button visible. dismiss hides it again, so the text must be set
		// before each show.
		positiveButton.setVisibility(View.VISIBLE);
		positiveButton.setText(ok);
		return this;
	}

	public ExcuseDialog setMessageColor(String color) {
		messageText.setTextColor(Color.parseColor(color));
		return this;
	}

	public ExcuseDialog setNegativeText(CharSequence cancel) {
		negativeButton.setVisibility(View.VISIBLE);
		negativeButton.setText(cancel);
		return this;
	}

	public ExcuseDialog setBackgroundColor(String color) {
		// Tints the layout's existing background drawable, so the layout needs a background
		// drawable set.
		backgroundLayout.getBackground().setColorFilter(
				ColorFilterFactory.createColorFilter(Color.parseColor(color)));
		return this;
	}

	@Override
	public void dismiss() {
		super.dismiss();
		// Resetting the buttons here means a reused instance shows only the buttons configured for
		// its next show.
		positiveButton.setVisibility(View.GONE);
		negativeButton.setVisibility(View.GONE);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		WindowManager.LayoutParams p = getWindow().getAttributes();
		// Both dimensions fill the parent, so the window spans the screen rather than wrapping the
		// content.
		p.height = WindowManager.LayoutParams.MATCH_PARENT;
		p.width = WindowManager.LayoutParams.MATCH_PARENT;
		getWindow().setAttributes(p);
	}

	@Override
	public void show() {
		super.show();
	}
}
