/*
 * Stand-in for Umeng's update check (shrunk name c.a), which no registry serves: it checks
 * nothing.
 */
package com.umeng.update;

import android.content.Context;

public class c {
	public static void a(Context context) {
	}
}
