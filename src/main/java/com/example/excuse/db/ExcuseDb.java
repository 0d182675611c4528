/*
 * Gives the app its access to the excuse table: each public method opens the database file by
 * path, runs one query or update, and closes it again, so no connection is held between calls.
 * Reads go through query, which maps rows to Excuse objects ordered by _id, and the favourite
 * flags are changed through setCollect. The file must already exist, since open asks for
 * read-write access without creating it.
 */
package com.example.excuse.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import com.example.excuse.model.Excuse;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads and writes the context table in the copy of context.db that SplashActivity makes in
 * getFilesDir(). collect "1" is not loved and "2" is loved; style "1" and "2" are the two
 * categories.
 */
public class ExcuseDb {
	private final String path;

	public ExcuseDb(Context context) {
		path = new File(context.getFilesDir(), "context.db").getPath();
	}

	private SQLiteDatabase open() {
		return SQLiteDatabase.openDatabase(path, null, SQLiteDatabase.OPEN_READWRITE);
	}

	private List query(String selection, String[] args) {
		SQLiteDatabase db = open();
		// Columns are read back by index, so 0, 1 and 2 must stay _id, message and collect in that
		// order.
		Cursor cursor = db.query("context", new String[] { "_id", "message", "collect" },
				selection, args, null, null, "_id");
		List result = new ArrayList();
		while (cursor.moveToNext()) {
			Excuse excuse = new Excuse();
			excuse.setId(cursor.getInt(0));
			excuse.setContent(cursor.getString(1));
			excuse.setLoveState(cursor.getString(2));
			result.add(excuse);
		}
		cursor.close();
		db.close();
		return result;
	}

	private void setCollect(int id, String collect) {
		SQLiteDatabase db = open();
		ContentValues values = new ContentValues();
		values.put("collect", collect);
		// An id with no matching row updates nothing and raises no error.
		db.update("context", values, "_id=?", new String[] { String.valueOf(id) });
		db.close();
	}

	public int getCount() {
		SQLiteDatabase db = open();
		// Counts every row, of both styles and in either love state.
		int count = (int) DatabaseUtils.queryNumEntries(db, "context");
		db.close();
		return count;
	}

	/**
	 * Returns null when no row has this _id.
	 */
	public Excuse getExcuse(int id) {
		List result = query("_id=?", new String[] { String.valueOf(id) });
		return result.isEmpty() ? null : (Excuse) result.get(0);
	}

	public List getExcusesByCategory(String style) {
		return query("style=?", new String[] { style });
	}

	/**
	 * Returns null, not an empty list, when nothing is loved.
	 */
	public List getLovedExcuses() {
		List result = query("collect=?", new String[] { "2" });
		return result.isEmpty() ? null : result;
	}

	public void addFavorite(int id) {
		setCollect(id, "2");
	}

	public void removeFavorite(int id) {
		setCollect(id, "1");
	}
}
