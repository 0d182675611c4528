/*
 * Animates a view swinging into place around its horizontal axis, taking rotationX from -90 to 0
 * degrees over the inherited duration.
 */
package com.example.excuse.dialog;

import android.view.View;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.ObjectAnimator;

public class RotateXAnimator extends BaseAnimator
{
	@Override
	protected void animateView(View view)
	{
		getAnimatorSet().playTogether(new Animator[] {
				ObjectAnimator.ofFloat(view, "rotationX",
						new float[] { -90, 0 }).setDuration(duration) });
	}

}
