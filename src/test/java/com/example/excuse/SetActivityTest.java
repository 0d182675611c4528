/*
 * Tests the settings screen opened from side-menu row 0: saving trims the typed values, which a
 * reopened screen shows again, and the contacts list, fed by ContactsProvider, fills the phone
 * field.
 */
package com.example.excuse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SetActivityTest {

	private static String text(SetActivity set, int id) {
		return ((TextView) set.findViewById(id)).getText().toString();
	}

	private static void type(SetActivity set, int id, String value) {
		((EditText) set.findViewById(id)).setText(value);
	}

	@Test
	public void savesTrimmedValuesThatAReopenedScreenShows() throws Exception {
		MainActivity main = AppLaunch.main();
		SetActivity set = AppLaunch.fromMenu(main, 0, SetActivity.class);
		type(set, R.id.phoneInput, " 13900000000 ");
		type(set, R.id.bossInput, "王总 ");
		type(set, R.id.nameInput, "  ");
		// save and clean are called directly with a null view, so neither may use its argument.
		set.save(null);
		assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
		// clean empties the fields without touching what was saved, as the reopened screen shows.
		set.clean(null);
		assertEquals("", text(set, R.id.phoneInput));
		set.findViewById(R.id.closeView).dispatchTouchEvent(
				MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
		assertTrue(set.isFinishing());

		SetActivity again = AppLaunch.fromMenu(main, 0, SetActivity.class);
		assertEquals("13900000000", text(again, R.id.phoneInput));
		assertEquals("王总", text(again, R.id.bossInput));
		// A whitespace-only name is saved as an empty string after trimming.
		assertEquals("", text(again, R.id.nameInput));
	}

	@Test
	public void contactsFillThePhoneField() throws Exception {
		// Registers the test provider under the contacts authority, so the screen's contact
		// queries reach it.
		Robolectric.setupContentProvider(ContactsProvider.class, "com.android.contacts");
		SetActivity set = AppLaunch.fromMenu(AppLaunch.main(), 0, SetActivity.class);
		set.addressList(null);
		ListView list = (ListView) set.findViewById(R.id.contactList);
		// The raw contact with a null id yields no entry, which leaves two.
		assertEquals(2, list.getAdapter().getCount());
		assertEquals("李主任", ((TextView) AppLaunch.row(list, 1).findViewById(R.id.name_text))
				.getText().toString());
		AppLaunch.clickRow(list, 1);
		assertEquals("13800000002", text(set, R.id.phoneInput));
		// One raw_contacts cursor plus one data cursor per contact gives three, and all of them
		// must be closed after use.
		assertEquals(3, ContactsProvider.opened.size());
		for (Cursor cursor : ContactsProvider.opened) {
			assertTrue(cursor.isClosed());
		}
	}
}
