/*
 * Stand-in for Umeng's update check, which no registry serves: it checks nothing.
 */
package com.umeng.update;

import android.content.Context;

public class UmengUpdateAgent {
	public static void update(Context context) {
	}
}
