package com.example.excuse.dialog;

import android.view.View;

import com.a.a.q;

public class RotateXAnimator extends BaseAnimator
{
	@Override
	protected void animateView(View view)
	{
		// Rotation runs from -90 to 0 degrees and takes the duration value current at this call.
		getAnimatorSet().a(new com.a.a.a_2[] {
				q.a(view, "rotationX",
						new float[] { -90, 0 }).b(duration) });
	}

}
