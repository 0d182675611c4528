/*
 * Builds a color matrix filter that replaces each pixel's red, green and blue with the given
 * color's channels, as constant offsets, while keeping the pixel's own alpha.
 */
package com.example.excuse.dialog;

import android.graphics.ColorFilter;
import android.graphics.ColorMatrixColorFilter;

public class ColorFilterFactory
{
	public static ColorFilter createColorFilter(int color)
	{
		float[] src = { 0, 0, 0, 0,
				(color & 0x00ff0000) / 0xffff, 0, 0, 0, 0,
				(color & 0x0000ff00) / 0xff, 0, 0, 0, 0,
				color & 0x000000ff, 0, 0, 0, 1, 0 };
		return new ColorMatrixColorFilter(src);
	}
}
