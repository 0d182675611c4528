/*
 * Tests the main screen after a launch through the splash: ten distinct excuses with heart
 * buttons, storing and removing favourites, the floating category menu, the sliding side menu
 * opened by button, tap and swipe, the side-menu rows for settings, favourites and sharing, and
 * the excuse dialog that sends by SMS or closes. The helpers read a heart's drawable resource and
 * gather excuse ids into a set.
 */
package com.example.excuse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.example.excuse.db.ExcuseDb;
import com.example.excuse.dialog.ExcuseDialog;
import com.example.excuse.drag.DragLayout;
import com.example.excuse.drag.DragState;
import com.example.excuse.model.Excuse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	private static int iconOf(View row) {
		// Robolectric's drawable shadow reports the resource id the heart's background was created
		// from, which tells love from unlove.
		return shadowOf(row.findViewById(R.id.love_or_unlove).getBackground()).getCreatedFromResId();
	}

	private static Set<Integer> ids(List excuses) {
		// A set drops repeats, so a size of 10 proves ten distinct ids.
		Set<Integer> ids = new HashSet<Integer>();
		for (Object excuse : excuses) {
			ids.add(((Excuse) excuse).getId());
		}
		return ids;
	}

	@Test
	public void showsTenDistinctExcusesWithHearts() throws Exception {
		MainActivity main = AppLaunch.main();
		ListView list = (ListView) main.findViewById(R.id.listViewMain);
		assertEquals(10, list.getAdapter().getCount());
		assertEquals(10, ids(main.excuses).size());
		View row = AppLaunch.row(list, 0);
		assertEquals(((Excuse) main.excuses.get(0)).getContent(),
				((TextView) row.findViewById(R.id.title_text)).getText().toString());
		// A fresh data copy has nothing loved, so every heart starts as unlove.
		assertEquals(R.drawable.unlove, iconOf(row));
	}

	@Test
	public void heartStoresAndUnstoresAFavourite() throws Exception {
		MainActivity main = AppLaunch.main();
		View row = AppLaunch.row((ListView) main.findViewById(R.id.listViewMain), 0);
		int id = ((Excuse) main.excuses.get(0)).getId();
		row.findViewById(R.id.love_or_unlove).performClick();
		assertEquals(R.drawable.love, iconOf(row));
		// Toast texts are compared literally, so changing those strings breaks this test.
		assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
		List loved = new ExcuseDb(main).getLovedExcuses();
		assertEquals(id, ((Excuse) loved.get(0)).getId());

		row.findViewById(R.id.love_or_unlove).performClick();
		assertEquals(R.drawable.unlove, iconOf(row));
		assertEquals("取消收藏", ShadowToast.getTextOfLatestToast());
		assertNull(new ExcuseDb(main).getLovedExcuses());
	}

	@Test
	public void floatingMenuShowsEachCategory() throws Exception {
		MainActivity main = AppLaunch.main();
		ViewGroup content = (ViewGroup) main.findViewById(android.R.id.content);
		String[] styles = { "1", "2" };
		// Items 0 and 1 must show only excuses of style 1 and style 2 respectively; item 2 is
		// checked only for ten distinct excuses.
		for (int item = 0; item < 3; item++) {
			main.floatButton.performClick();
			AppLaunch.settle();
			ViewGroup itemView = (ViewGroup) main.floatMenu.getSubActionItems().get(item).view;
			// Opening the menu attaches each sub-action view straight to the activity's content
			// view, and choosing an item detaches it again.
			assertTrue(itemView.getParent() == content);
			itemView.getChildAt(0).performClick();
			AppLaunch.settle();
			assertNull(itemView.getParent());
			assertEquals(10, main.excuses.size());
			Set<Integer> shown = ids(main.excuses);
			assertEquals(10, shown.size());
			if (item < 2) {
				assertTrue(ids(new ExcuseDb(main).getExcusesByCategory(styles[item]))
						.containsAll(shown));
			}
		}
	}

	@Test
	public void menuButtonSlidesContentAsideAndATapBringsItBack() throws Exception {
		MainActivity main = AppLaunch.main();
		DragLayout dragLayout = (DragLayout) main.findViewById(R.id.dl);
		View content = main.findViewById(R.id.linearLayout2);
		// Forces a known closed state before measuring, since drawFrames is what lets the drag
		// animate.
		dragLayout.close();
		AppLaunch.drawFrames(main);
		assertEquals(DragState.Close, dragLayout.getStatus());
		assertEquals(0, content.getLeft());
		main.menuButton.performClick();
		AppLaunch.drawFrames(main);
		assertEquals(DragState.Open, dragLayout.getStatus());
		assertTrue(content.getLeft() > 0);
		// While the menu is open, the floating button stops taking clicks and the menu button is
		// fully transparent.
		assertFalse(main.floatButton.isClickable());
		assertEquals(0f, main.menuButton.getAlpha(), 0.01f);

		// A plain tap on the slid content, down then up at one point, closes the menu.
		content.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
		content.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, 10, 0));
		AppLaunch.drawFrames(main);
		assertEquals(DragState.Close, dragLayout.getStatus());
		assertEquals(0, content.getLeft());
		assertTrue(main.floatButton.isClickable());
	}

	@Test
	public void aSwipeToTheRightSlidesContentAside() throws Exception {
		MainActivity main = AppLaunch.main();
		// The finger moves 120 px to the right in 40 px steps at y 300, 20 ms apart; the last two
		// points match, so the up event adds no movement.
		int[] xs = { 20, 60, 100, 140, 140 };
		for (int i = 0; i < xs.length; i++) {
			int action = i == 0 ? MotionEvent.ACTION_DOWN
					: i == xs.length - 1 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
			main.dispatchTouchEvent(MotionEvent.obtain(0, i * 20, action, xs[i], 300, 0));
		}
		AppLaunch.drawFrames(main);
		assertEquals(DragState.Open, ((DragLayout) main.findViewById(R.id.dl)).getStatus());
	}

	@Test
	public void sideMenuOpensSettingsAndFavourites() throws Exception {
		MainActivity main = AppLaunch.main();
		ListView menu = (ListView) main.findViewById(R.id.listView1);
		View row = AppLaunch.row(menu, 1);
		assertEquals("收藏", ((TextView) row.findViewById(R.id.menu_text)).getText().toString());
		// Each call clicks a menu row and consumes the intent it starts: row 0 opens SetActivity
		// and row 1 opens LoveActivity.
		assertTrue(AppLaunch.fromMenu(main, 0, SetActivity.class) != null);
		assertTrue(AppLaunch.fromMenu(main, 1, LoveActivity.class) != null);
	}

	@Test
	public void shareOpensTheChooserWithTheText() throws Exception {
		MainActivity main = AppLaunch.main();
		AppLaunch.clickRow((ListView) main.findViewById(R.id.listView1), 2);
		Intent chooser = AppLaunch.nextStarted(main);
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = (Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).startsWith("万水千山总是情"));
		// OnekeyShare here adds a stream only for an existing image file, so the image path given
		// must not name an existing file in this test.
		assertFalse(send.hasExtra(Intent.EXTRA_STREAM));
	}

	@Test
	public void confirmSendsTheExcuseBySms() throws Exception {
		MainActivity main = AppLaunch.main();
		// The preferences are written after the screen opened; the listener reloads them on click,
		// so they still apply.
		main.getSharedPreferences("phoneInfo", 0).edit().putString("phoneNum", "10086")
				.putString("bossName", "王总").putString("myName", "小李").commit();
		AppLaunch.clickRow((ListView) main.findViewById(R.id.listViewMain), 3);
		ExcuseDialog dialog = (ExcuseDialog) ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		dialog.findViewById(R.id.positiveButton).performClick();
		Intent sms = AppLaunch.nextStarted(main);
		assertEquals(Intent.ACTION_SENDTO, sms.getAction());
		assertEquals("smsto:10086", sms.getDataString());
		// Boss name and own name are joined with no separator, directly ahead of the excuse text.
		assertEquals("王总小李" + ((Excuse) main.excuses.get(3)).getContent(),
				sms.getStringExtra("sms_body"));
		assertFalse(dialog.isShowing());
	}

	@Test
	public void cancelAndATapOnTheContentDismissWithoutSms() throws Exception {
		MainActivity main = AppLaunch.main();
		ListView list = (ListView) main.findViewById(R.id.listViewMain);
		AppLaunch.clickRow(list, 0);
		ExcuseDialog dialog = (ExcuseDialog) ShadowDialog.getLatestDialog();
		dialog.findViewById(R.id.negativeButton).performClick();
		assertFalse(dialog.isShowing());
		AppLaunch.clickRow(list, 1);
		// The dialog fetched after the first click is shown again by the second, so one dialog
		// instance is reused.
		assertTrue(dialog.isShowing());
		// Tapping the dialog's content area also dismisses it.
		dialog.findViewById(R.id.content_Layout).performClick();
		assertFalse(dialog.isShowing());
		assertNull(shadowOf(main).getNextStartedActivity());
	}
}
