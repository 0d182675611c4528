/*
 * Tests that SplashActivity shows the version, copies context.db into the files dir only when
 * needed, and moves on to MainActivity while finishing itself.
 */
package com.example.excuse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

	@Test
	public void showsVersionCopiesDataAndOpensMain() throws Exception {
		SplashActivity splash = AppLaunch.splash().get();
		assertEquals("1.0", ((TextView) splash.findViewById(R.id.versionName)).getText().toString());
		File db = new File(splash.getFilesDir(), "context.db");
		assertTrue(db.length() > 0);
		Intent intent = AppLaunch.nextStarted(splash);
		assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
		// The splash finishes itself after starting the main screen.
		assertTrue(splash.isFinishing());
	}

	@Test
	public void replacesAnEmptyCopyAndKeepsAFilledOne() throws Exception {
		File db = new File(RuntimeEnvironment.getApplication().getFilesDir(), "context.db");
		db.createNewFile();
		// An empty file left beforehand must be replaced by the full data.
		AppLaunch.splash();
		assertTrue(db.length() > 0);
		// Appends three bytes so that any later copy would change the length; equal lengths prove
		// a non-empty file is kept.
		FileOutputStream out = new FileOutputStream(db, true);
		out.write(new byte[] { 1, 2, 3 });
		out.close();
		long length = db.length();
		AppLaunch.splash();
		assertEquals(length, db.length());
	}
}
