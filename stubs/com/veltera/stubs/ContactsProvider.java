package com.veltera.stubs;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

/**
 * Stand-in for the phone's contacts provider (authority com.android.contacts), which Robolectric
 * does not have. Its phone rows live in an in-memory SQLite table with display_name and data1;
 * tests register it with Robolectric.setupContentProvider and add rows through insert().
 */
public class ContactsProvider extends ContentProvider {
	private SQLiteDatabase db;

	@Override
	public boolean onCreate() {
		db = SQLiteDatabase.create(null);
		db.execSQL("CREATE TABLE phones (_id INTEGER PRIMARY KEY, display_name TEXT, data1 TEXT)");
		return true;
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		return Uri.withAppendedPath(uri, String.valueOf(db.insert("phones", null, values)));
	}

	/**
	 * Carries out the projection, selection and sort order it is given. A real provider's rows
	 * cross processes in a window cursor, whose column lookup ignores case; a MatrixCursor copy does
	 * the same here.
	 */
	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
			String sortOrder) {
		Cursor c = db.query("phones", projection, selection, selectionArgs, null, null, sortOrder);
		MatrixCursor rows = new MatrixCursor(c.getColumnNames());
		while (c.moveToNext()) {
			Object[] row = new Object[c.getColumnCount()];
			for (int i = 0; i < row.length; i++) {
				row[i] = c.getString(i);
			}
			rows.addRow(row);
		}
		c.close();
		return rows;
	}

	@Override
	public String getType(Uri uri) {
		return null;
	}

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		throw new UnsupportedOperationException();
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
		throw new UnsupportedOperationException();
	}
}
