/*
 * Answers contact queries for a test: a raw_contacts path returns three contact ids, one of them
 * null, and any other path returns the mimetype and data1 rows of DATA whose contact id equals the
 * first selection argument. Every cursor is recorded in opened, so a test can count them and check
 * that they were closed.
 */
package com.example.excuse;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract.CommonDataKinds;

import java.util.ArrayList;
import java.util.List;

/**
 * Test helper: the device's contacts provider, with two people and a raw contact with no contact.
 */
public class ContactsProvider extends ContentProvider {
	/**
	 * Each row is contact id, mimetype and value; contact 2 lists its phone before its name, so a
	 * reader cannot rely on row order.
	 */
	private static final String[][] DATA = {
			{ "1", CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE, "张经理" },
			{ "1", CommonDataKinds.Phone.CONTENT_ITEM_TYPE, "13800000001" },
			{ "2", CommonDataKinds.Phone.CONTENT_ITEM_TYPE, "13800000002" },
			{ "2", CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE, "李主任" } };
	/** Every cursor that query has handed out. */
	static final List<Cursor> opened = new ArrayList<Cursor>();

	@Override
	public boolean onCreate() {
		return true;
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] args,
			String sortOrder) {
		if (uri.getPath().equals("/raw_contacts")) {
			MatrixCursor cursor = new MatrixCursor(new String[] { "contact_id" });
			cursor.addRow(new Object[] { "1" });
			cursor.addRow(new Object[] { null });
			cursor.addRow(new Object[] { "2" });
			opened.add(cursor);
			return cursor;
		}
		MatrixCursor cursor = new MatrixCursor(new String[] { "mimetype", "data1" });
		for (String[] row : DATA) {
			// args must be non-null with the contact id first; a null args throws here.
			if (row[0].equals(args[0])) {
				cursor.addRow(new Object[] { row[1], row[2] });
			}
		}
		opened.add(cursor);
		return cursor;
	}

	@Override
	public String getType(Uri uri) {
		return null;
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		return null;
	}

	@Override
	public int delete(Uri uri, String selection, String[] args) {
		return 0;
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] args) {
		return 0;
	}
}
