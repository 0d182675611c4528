/*
 * Base for view entrance animations: animate centres the pivot from the measured size, lets the
 * subclass fill one shared AnimatorSet, then starts it. Subclasses read duration, which is 700 ms
 * unless setDuration changes it.
 */
package com.example.excuse.dialog;

import android.view.View;

import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.view.ViewHelper;

/**
 * @description animation base class.
 */
public abstract class BaseAnimator
{
	protected long duration = 700L;
	private AnimatorSet animatorSet;

	public BaseAnimator()
	{
		animatorSet = new AnimatorSet();
	}

	public AnimatorSet getAnimatorSet()
	{
		return animatorSet;
	}

	public void setDuration(long duration)
	{
		this.duration = duration;
	}

	protected abstract void animateView(View view);

	public void animate(View view)
	{
		setPivot(view);
		animateView(view);
		animatorSet.start();
	}

	public void setPivot(View view)
	{
		ViewHelper.setPivotX(view, view.getMeasuredWidth() / 2.0f);
		ViewHelper.setPivotY(view, view.getMeasuredHeight() / 2.0f);
	}
}
