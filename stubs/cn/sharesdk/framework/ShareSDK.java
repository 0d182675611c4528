/*
 * Stand-in for the ShareSDK framework, which no registry serves: the app only initialises it
 * before sharing, and this stand-in has nothing to set up.
 */
package cn.sharesdk.framework;

import android.content.Context;

public class ShareSDK {
	public static void initSDK(Context context) {
	}
}
