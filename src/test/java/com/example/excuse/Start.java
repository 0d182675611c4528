/*
 * Follows the splash's intent into MainActivity through AppLaunch and prints the splash's version
 * text and then each excuse in the main list, one per line.
 */
package com.example.excuse;

import android.widget.TextView;

import com.example.excuse.model.Excuse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app in its host, not a test: SplashActivity under Robolectric, past its delay into
 * MainActivity; prints the version shown and the excuses the main list shows. Run it with
 * mvn -q test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

	@Test
	public void run() throws Exception {
		SplashActivity splash = AppLaunch.splash().get();
		System.out.println("version: "
				+ ((TextView) splash.findViewById(R.id.versionName)).getText());
		// nextStarted waits up to about 5 s for the splash's intent before failing.
		MainActivity main = AppLaunch.open(MainActivity.class, AppLaunch.nextStarted(splash));
		for (Object excuse : main.excuses) {
			System.out.println(((Excuse) excuse).getContent());
		}
	}
}
