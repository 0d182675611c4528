/*
 * Waits two seconds off the main thread, then has the splash activity open the main screen and
 * finish.
 */
package com.example.excuse;

import android.os.SystemClock;

class SplashLaunchRunnable implements Runnable{
	final SplashActivity activity;
	
	SplashLaunchRunnable(SplashActivity activity){
		this.activity = activity;
	}

	@Override
	public void run() {
		SystemClock.sleep(2000);
		activity.launchMain();
	}

}
