/*
 * Tests the favourites screen reached from side-menu row 1 of the main screen. Favourites are made
 * by tapping the heart on main list rows; the tests then unlove rows, check the empty image, close
 * the screen, and send a favourite by SMS through the dialog's positive button.
 */
package com.example.excuse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.example.excuse.db.ExcuseDb;
import com.example.excuse.dialog.ExcuseDialog;
import com.example.excuse.model.Excuse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class LoveActivityTest {

	private static MainActivity mainWithTwoFavourites() throws Exception {
		MainActivity main = AppLaunch.main();
		ListView list = (ListView) main.findViewById(R.id.listViewMain);
		// Tapping the heart on rows 0 and 1 stores those two excuses as favourites.
		AppLaunch.row(list, 0).findViewById(R.id.love_or_unlove).performClick();
		AppLaunch.row(list, 1).findViewById(R.id.love_or_unlove).performClick();
		return main;
	}

	@Test
	public void deletingDownToEmptyShowsTheEmptyImage() throws Exception {
		MainActivity main = mainWithTwoFavourites();
		LoveActivity love = AppLaunch.fromMenu(main, 1, LoveActivity.class);
		ListView list = (ListView) love.findViewById(R.id.listViewLove);
		View empty = love.findViewById(R.id.loveEmptyView);
		assertEquals(2, list.getAdapter().getCount());
		assertEquals(View.INVISIBLE, empty.getVisibility());

		// Each unlove tap updates both the list and the database before the empty image is
		// checked.
		AppLaunch.row(list, 0).findViewById(R.id.unlove).performClick();
		AppLaunch.settle();
		assertEquals(1, list.getChildCount());
		assertEquals(1, new ExcuseDb(love).getLovedExcuses().size());
		assertEquals(View.INVISIBLE, empty.getVisibility());

		AppLaunch.row(list, 0).findViewById(R.id.unlove).performClick();
		AppLaunch.settle();
		assertEquals(0, list.getChildCount());
		assertNull(new ExcuseDb(love).getLovedExcuses());
		// The empty image shows only once the last favourite is gone.
		assertEquals(View.VISIBLE, empty.getVisibility());

		// The close image reacts to a bare ACTION_DOWN touch, with no following up event.
		love.findViewById(R.id.imageViewLoveClose).dispatchTouchEvent(
				MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
		assertTrue(love.isFinishing());
	}

	@Test
	public void withNoFavouritesShowsTheEmptyImage() throws Exception {
		// A fresh copy of the data has no favourites.
		LoveActivity love = AppLaunch.fromMenu(AppLaunch.main(), 1, LoveActivity.class);
		assertEquals(View.VISIBLE, love.findViewById(R.id.loveEmptyView).getVisibility());
	}

	@Test
	public void confirmSendsAFavouriteBySms() throws Exception {
		MainActivity main = mainWithTwoFavourites();
		// Only phoneNum is saved; with no boss name or own name stored, the body must equal the
		// row's text alone.
		main.getSharedPreferences("phoneInfo", 0).edit().putString("phoneNum", "10010").commit();
		LoveActivity love = AppLaunch.fromMenu(main, 1, LoveActivity.class);
		ListView list = (ListView) love.findViewById(R.id.listViewLove);
		String excuse = ((TextView) AppLaunch.row(list, 1).findViewById(R.id.love_title_text))
				.getText().toString();
		AppLaunch.clickRow(list, 1);
		ExcuseDialog dialog = (ExcuseDialog) ShadowDialog.getLatestDialog();
		dialog.findViewById(R.id.positiveButton).performClick();
		Intent sms = AppLaunch.nextStarted(love);
		assertEquals("smsto:10010", sms.getDataString());
		assertEquals(excuse, sms.getStringExtra("sms_body"));
		// List row 1 must show love.excuses entry 1, so the list order follows that field.
		assertEquals(((Excuse) love.excuses.get(1)).getContent(), excuse);
	}
}
