/*
 * Stand-in for Umeng's usage statistics (shrunk names: a on pause, b on resume), which no
 * registry serves: it records nothing.
 */
package com.umeng.a;

import android.content.Context;

public class g {
	public static void a(Context context) {
	}

	public static void b(Context context) {
	}
}
