/*
 * Opens a local SQLite file named context.db at schema version 1. On first creation it makes a
 * context table with an integer id key and message, collect and style text columns.
 */
package com.example.excuse.storage;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DatabaseHelper extends SQLiteOpenHelper {

	public DatabaseHelper(Context cxt) {
		super(cxt, "context.db", null, 1);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("create table context(" + "_id integer primary key,"
				+ "message varchar(200)," + "collect varchar(5),"
				+ "style varchar(5))");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

}
