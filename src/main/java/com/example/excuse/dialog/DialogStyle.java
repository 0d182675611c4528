/*
 * Flipv is the only constant, and its getAnimator returns a RotateXAnimator.
 */
package com.example.excuse.dialog;

/**
 * The dialog's show animations; each call to getAnimator gives a fresh animator.
 */
public enum DialogStyle {

	Flipv;

	public BaseAnimator getAnimator() {
		return new RotateXAnimator();
	}
}
