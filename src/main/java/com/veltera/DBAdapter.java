package com.veltera;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * Reads the quotes of one category table. The database is created on first open from
 * assets/quotes.sql, one table per category with _id from 1 and the quote in column 1.
 */
public class DBAdapter {
	private static final String DATABASE_NAME = "quotes.db";
	private static final int DATABASE_VERSION = 1;

	private final DatabaseHelper DBHelper;
	private SQLiteDatabase db;

	public DBAdapter(Context ctx) {
		DBHelper = new DatabaseHelper(ctx);
	}

	private static class DatabaseHelper extends SQLiteOpenHelper {
		Context context;

		DatabaseHelper(Context context) {
			super(context, DATABASE_NAME, null, DATABASE_VERSION);
			this.context = context;
		}

		// Runs the statements of assets/quotes.sql, one a line; lines starting with "--" are comments.
		@Override
		public void onCreate(SQLiteDatabase db) {
			try {
				BufferedReader reader = new BufferedReader(new InputStreamReader(
						context.getAssets().open("quotes.sql"), "UTF-8"));
				String line;
				while ((line = reader.readLine()) != null) {
					if (line.trim().length() > 0 && !line.startsWith("--")) {
						db.execSQL(line);
					}
				}
				reader.close();
			} catch (IOException e) {
				throw new RuntimeException("Cannot read quotes.sql", e);
			}
		}

		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		}
	}

	public DBAdapter open() {
		db = DBHelper.getWritableDatabase();
		return this;
	}

	public void close() {
		DBHelper.close();
	}

	// Every quote of the table, in row order
	public Cursor getAllTitles(String table) {
		return db.query(table, null, null, null, null, null, "_id");
	}

	// The row whose _id is rowId, with the cursor already on it
	public Cursor getTitle(String table, long rowId) {
		Cursor c = db.query(table, null, "_id = ?", new String[] { String.valueOf(rowId) },
				null, null, null);
		c.moveToFirst();
		return c;
	}
}
