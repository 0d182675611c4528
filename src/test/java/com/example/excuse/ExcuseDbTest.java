/*
 * Checks ExcuseDb against the shipped data, which starting SplashActivity copies in before each
 * test.
 */
package com.example.excuse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.example.excuse.db.ExcuseDb;
import com.example.excuse.model.Excuse;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ExcuseDbTest {
	private SplashActivity splash;

	@Before
	public void copyTheShippedData() {
		splash = AppLaunch.splash().get();
	}

	@Test
	public void readsByIdAndByStyle() {
		ExcuseDb db = new ExcuseDb(splash);
		int count = db.getCount();
		List one = db.getExcusesByCategory("1");
		List two = db.getExcusesByCategory("2");
		assertEquals(count, one.size() + two.size());
		// Relies on ids running from 1 to count, so the highest id equals the count, and on that
		// last row being the final style 2 row.
		Excuse last = db.getExcuse(count);
		assertEquals(count, last.getId());
		assertEquals("1", last.getLoveState());
		assertEquals(((Excuse) two.get(two.size() - 1)).getContent(), last.getContent());
		assertNull(db.getExcuse(count + 1));
	}

	@Test
	public void favouritesAreStoredAndRemoved() {
		// A fresh copy has no loved rows, which getLovedExcuses reports as null.
		assertNull(new ExcuseDb(splash).getLovedExcuses());
		new ExcuseDb(splash).addFavorite(5);
		new ExcuseDb(splash).addFavorite(2);
		List loved = new ExcuseDb(splash).getLovedExcuses();
		assertEquals(2, loved.size());
		// Loved rows come back sorted by _id, so 2 comes before 5 although 5 was added first.
		assertEquals(2, ((Excuse) loved.get(0)).getId());
		assertEquals("2", ((Excuse) loved.get(1)).getLoveState());
		new ExcuseDb(splash).removeFavorite(2);
		new ExcuseDb(splash).removeFavorite(5);
		assertNull(new ExcuseDb(splash).getLovedExcuses());
		// Removing a favourite sets collect back to 1 rather than deleting the row.
		assertEquals("1", new ExcuseDb(splash).getExcuse(5).getLoveState());
	}
}
