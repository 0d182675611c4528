/*
 * Drives the app under Robolectric the way a user would: splash builds and resumes SplashActivity,
 * nextStarted waits for the intent a screen fires from another thread, and open builds the target
 * screen from that intent. settle and drawFrames advance the main looper's clock so delayed posts
 * and animations finish, and row and clickRow act on ListView rows by adapter position.
 */
package com.example.excuse;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/**
 * Test helper: starts the app as a user does, from SplashActivity, and follows the intents it
 * fires to the next screens.
 */
class AppLaunch {

	static ActivityController<SplashActivity> splash() {
		return Robolectric.buildActivity(SplashActivity.class).setup();
	}

	/** The intent the activity starts next, waiting for a background thread to fire it. */
	static Intent nextStarted(Activity activity) throws InterruptedException {
		Intent intent = null;
		// Polls up to 500 times with 10 ms sleeps, about 5 s in all, before failing.
		for (int i = 0; i < 500 && intent == null; i++) {
			intent = shadowOf(activity).getNextStartedActivity();
			if (intent == null) {
				Thread.sleep(10);
			}
		}
		assertNotNull("no activity started", intent);
		return intent;
	}

	static <T extends Activity> T open(Class<T> type, Intent intent) {
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	static MainActivity main() throws InterruptedException {
		return open(MainActivity.class, nextStarted(splash().get()));
	}

	static void settle() {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
	}

	/** Robolectric draws nothing by itself: draws the window frame by frame for a second. */
	static void drawFrames(Activity activity) {
		View decor = activity.getWindow().getDecorView();
		// The decor view must already be laid out; a zero width or height makes createBitmap
		// throw.
		Canvas canvas = new Canvas(
				Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888));
		// Sixty frames of 16 ms each advance the clock by 960 ms, with a draw after each step.
		for (int frame = 0; frame < 60; frame++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
			decor.draw(canvas);
		}
	}

	static View row(ListView list, int position) {
		settle();
		// getChildAt counts only visible rows, so position 3 with a first visible position of 2
		// gives child 1.
		return list.getChildAt(position - list.getFirstVisiblePosition());
	}

	static void clickRow(ListView list, int position) {
		list.performItemClick(row(list, position), position, 0);
		settle();
	}

	/** Opens the screen that a side-menu row of the main screen starts. */
	static <T extends Activity> T fromMenu(MainActivity main, int row, Class<T> type)
			throws InterruptedException {
		clickRow((ListView) main.findViewById(R.id.listView1), row);
		return open(type, nextStarted(main));
	}
}
