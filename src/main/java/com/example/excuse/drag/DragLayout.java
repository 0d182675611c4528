/*
 * Hosts two ViewGroup children, a back panel and a front panel, and lets the user drag the front
 * panel right across a range of 60% of its width. A ViewDragHelper driven by DragCallback clamps
 * and reports positions. onDragPercent turns the front's left edge into a 0–1 fraction that
 * shrinks the front, slides, grows and fades in the back, and fades a black tint off the
 * background. open and close slide the front to either end, and computeScroll keeps those slides
 * running frame by frame.
 */
package com.example.excuse.drag;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.ViewDragHelper;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.nineoldandroids.view.ViewHelper;

public class DragLayout extends FrameLayout {

	String TAG = "DragLayout";

	/**
	 * Starts as Close and changes only in onDragPercent.
	 */
	private DragState status = DragState.Close;
	private DragListener listener;
	/**
	 * 后面的布局
	 */
	View backView;
	/**
	 * 前面的布局
	 */
	View frontView;

	int frontWidth;
	int frontHeight;
	/**
	 * 拖拽范围
	 */
	int dragRange;

	/**
	 * Declared before dragHelper because field initializers run in order; the helper below needs
	 * this callback to be non-null.
	 */
	ViewDragHelper.Callback dragCallback = new DragCallback(this);

	private ViewDragHelper dragHelper = ViewDragHelper
			.create(this, this.dragCallback);

	/**
	 * 当使用代码创建dragLayout的时候调用
	 */
	public DragLayout(Context context) {
		this(context, null);
	}

	/**
	 * 从xml中获取
	 */
	public DragLayout(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	/**
	 * 主题样式中
	 */
	public DragLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	private DragState statusFor(float percent) {
		// Only exact ends count. clampLeft keeps left in 0..dragRange, so 0 gives Close, dragRange
		// gives Open and anything between gives Drawing.
		return percent == 0 ? DragState.Close
				: percent == 1.0f ? DragState.Open : DragState.Drawing;
	}

	int clampLeft(int left) {
		if (left < 0) {
			left = 0;
		} else if (left > this.dragRange) {
			left = this.dragRange;
		}
		return left;
	}

	private void applyPercent(float percent) {
		// Front scale runs from 1.0 closed to 0.8 open. At percent 0.5: front 0.9, back
		// translation -frontWidth/4, back scale 0.75, alpha 0.6.
		float scalePercent = (1 - percent) * 0.2f + 0.8f;
		ViewHelper.setScaleX(frontView,
				scalePercent);
		ViewHelper.setScaleY(frontView,
				scalePercent);
		ViewHelper.setTranslationX(backView, interpolate(
				percent, -frontWidth / 2.0f, 0));
		ViewHelper.setScaleX(backView,
				interpolate(percent, 0.5f, 1.0f));
		ViewHelper.setScaleY(backView,
				interpolate(percent, 0.5f, 1.0f));
		ViewHelper.setAlpha(backView, interpolate(
				percent, 0.2f, 1.0f));

		// The tint runs from opaque black when closed to fully transparent when open.
		getBackground().setColorFilter(
				(Integer) interpolateColor(percent, Color.BLACK, Color.TRANSPARENT),
				PorterDuff.Mode.SRC_OVER);
	}

	public Float interpolate(float fraction, Number startValue, Number endValue) {
		float start = startValue.floatValue();
		return start + fraction * (endValue.floatValue() - start);
	}

	public Object interpolateColor(float fraction, Object startValue,
			Object endValue) {
		int startInt = (Integer) startValue;
		// Each ARGB channel is interpolated separately and truncated. Halfway from black to
		// transparent gives alpha 255 + (int)(-127.5) = 128, with RGB 0.
		int startA = (startInt >> 24) & 0xff;
		int startR = (startInt >> 16) & 0xff;
		int startG = (startInt >> 8) & 0xff;
		int startB = (startInt >> 0) & 0xff;

		int endInt = (Integer) endValue;
		int endA = (endInt >> 24) & 0xff;
		int endR = (endInt >> 16) & 0xff;
		int endG = (endInt >> 8) & 0xff;
		int endB = (endInt >> 0) & 0xff;

		return (int) ((startA + (int) (fraction * (endA - startA))) << 24)
				| (int) ((startR + (int) (fraction * (endR - startR))) << 16)
				| (int) ((startG + (int) (fraction * (endG - startG))) << 8)
				| (int) ((startB + (int) (fraction * (endB - startB))) << 0);
	}

	public void open() {
		openMaybeAnimated(true);
	}

	protected void onDragPercent(int newLeft) {
		// Example: left 150 with dragRange 300 gives 0.5. dragRange is set in onSizeChanged.
		float percent = newLeft * 1.0f / dragRange;
		Log.d(TAG, "percent" + percent);
		applyPercent(percent);
		if (listener != null) {
			listener.onDrag(percent);
		}

		DragState lastStatus = status;
		status = statusFor(percent);
		// onOpen and onClose fire only when the state changes, so repeated positions at an end
		// don't repeat them.
		if (status != lastStatus && lastStatus != null && listener != null) {

			if (status == DragState.Close) {
				listener.onClose();
			} else if (status == DragState.Open) {
				listener.onOpen();
			}

		}
	}

	protected void openMaybeAnimated(boolean animation) {
		if (animation) {
			// smoothSlideViewTo returns true while motion remains. The invalidate leads to
			// computeScroll, which keeps stepping continueSettling.
			if (dragHelper.smoothSlideViewTo(frontView, dragRange,
					0)) {
				ViewCompat.postInvalidateOnAnimation(this);
			}
		} else {
			// Jumps straight to the fully open position without a slide.
			frontView.layout(dragRange, 0, dragRange + frontWidth, frontHeight);
		}
	}

	public void close() {
		closeMaybeAnimated(true);
	}

	protected void closeMaybeAnimated(boolean animation) {
		// The target is 0, the smallest clamped left, which onDragPercent reports as percent 0.
		int left = 0;

		if (animation) {
			if (dragHelper.smoothSlideViewTo(frontView, left,
					0)) {
				ViewCompat.postInvalidateOnAnimation(this);
			}
		} else {
			frontView.layout(left, 0, left + frontWidth, frontHeight);
		}
	}

	@Override
	public void computeScroll() {
		if (dragHelper.continueSettling(true)) {
			ViewCompat.postInvalidateOnAnimation(this);
		}
	}

	public DragState getStatus() {
		return status;
	}

	@Override
	protected void onFinishInflate() {
		// 在布局文件加载完成后
		if (getChildCount() < 2) {
			throw new IllegalStateException("孩子必须有2个");
		}

		if ((!(getChildAt(0) instanceof ViewGroup))
				|| (!(getChildAt(1) instanceof ViewGroup)))
			throw new IllegalArgumentException("孩子必须是ViewGroup");

		backView = getChildAt(0);
		frontView = getChildAt(1);
	}

	/**
	 * 拦截事件自己处理
	 */
	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		return dragHelper.shouldInterceptTouchEvent(ev);
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		frontHeight = frontView.getMeasuredHeight();
		frontWidth = frontView.getMeasuredWidth();
		// The range is 60% of the front width; for example, 500 px gives 300.
		dragRange = (int) (frontWidth * 0.6f);
	}

	/**
	 * 处理触摸事件
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Helper exceptions are printed and dropped, and true is always returned so this layout
		// keeps receiving the gesture.
		try {
			dragHelper.processTouchEvent(event);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return true;
	}

	public void setListener(DragListener listener) {
		this.listener = listener;
	}

}
