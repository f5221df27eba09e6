/*
 * Lets the user pick phone contacts and returns their numbers to the calling activity. onCreate
 * reads every phone row, sorted by display name, into two parallel lists: one holds "name\nnumber"
 * labels for a multiple-choice ListView and the other holds the numbers alone. Typing in the
 * search box re-queries for names starting with the typed text and swaps in a new adapter backed
 * by a second pair of parallel lists. The send button maps each checked item back to a number,
 * using the full or the filtered number list depending on whether the search box is blank. It then
 * finishes with RESULT_OK and an ArrayList extra "NumList".
 */
package com.veltera;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import java.util.ArrayList;

public class ContactList extends Activity {
	/**
	 * Display labels and numbers for the unfiltered query; index i of one matches index i of the
	 * other, which the send button relies on.
	 */
	ArrayList list = new ArrayList();
	ArrayList nolist = new ArrayList();
	String name, no, m;
	/**
	 * Same pairing for the latest search result; both are null until the search text first
	 * changes.
	 */
	ArrayList nolist1,list1;
	EditText ed;
	/**
	 * Numbers gathered for the result; cleared on every button press so a repeated press does not
	 * keep earlier picks.
	 */
	ArrayList send = new ArrayList();
	String searchString;
	Uri con;
	ListView lv;
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.contact_list);
		con = ContactsContract.CommonDataKinds.Phone.CONTENT_URI;
		String selection = null;
		String selectionArgs[]= null; 
		String sortOrder =ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME
				+ " ASC";
		// There is no projection and no selection, so every phone data row is returned; a contact
		// with two numbers yields two rows and two list entries.
		Cursor cur = managedQuery(con, null, selection,selectionArgs , sortOrder);
		while (cur.moveToNext()) {
			name = cur.getString(cur.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));
			// The number is read from the "Data1" column.
			no = cur.getString(cur.getColumnIndex("Data1"));
			m = name + "\n" + no;
			list.add(m);
			nolist.add(no);
		}

		lv = (ListView) findViewById(R.id.ListView01);
		lv.setTextFilterEnabled(true);
		lv.setAdapter(new ArrayAdapter(getBaseContext(),
				android.R.layout.simple_list_item_multiple_choice, list));
		lv.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);

		Button bt = (Button) findViewById(R.id.Button01);
		ed = (EditText) findViewById(R.id.EditText01);
		ed.addTextChangedListener(new TextWatcher() {
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				list1 = new ArrayList();
				nolist1 = new ArrayList();
					searchString = ed.getText().toString().trim();
					String selection = ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME
							+ " like ?";
					// The trailing % makes this a prefix match: typing "an" matches names
					// beginning with "an", and a blank box gives "%", which matches every row.
					String[] selectionArgs = new String[] { searchString + "%" };
					String sortOrder = ""
							+ ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME
							+ " ASC";
					Cursor cur = managedQuery(con, null, selection, selectionArgs,sortOrder);
					while (cur.moveToNext()) {
						name = cur.getString(cur.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));
						no = cur.getString(cur.getColumnIndex("Data1"));
						m = name + "\n" + no;
						nolist1.add(no);
						list1.add(m);
					}
					// Read whole, so released now rather than kept open until destroy.
					stopManagingCursor(cur);
					cur.close();
					lv.setTextFilterEnabled(true);
					// A new adapter replaces the old one, so check marks from the previous list
					// are not carried over.
					lv.setAdapter(new ArrayAdapter(getBaseContext(),
							android.R.layout.simple_list_item_multiple_choice,
							list1));
			}

			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			public void afterTextChanged(Editable s) {
			}
		});

		bt.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				send.clear();
				long checkedIds[];
				// The branch is chosen by the trimmed search text: blank uses nolist, and anything
				// else uses nolist1, the numbers behind the last search.
				if (ed.getText().toString().trim().length() == 0) {
					checkedIds = lv.getCheckItemIds();
					if (checkedIds.length == 0) {
						AlertDialog alertDialog = new AlertDialog.Builder(
								ContactList.this).create();

						// Setting Dialog Title
						alertDialog.setTitle("Alert");

						// Setting Dialog Message
						alertDialog.setMessage("Select a contact");

						// Setting Icon to Dialog
						alertDialog.setIcon(R.drawable.alert);
						alertDialog.setButton("OK",
								new DialogInterface.OnClickListener() {
									public void onClick(
											DialogInterface dialog, int which) {
									}
								});

						// Showing Alert Message
						alertDialog.show();
					} else {
						for (int j = 0; j < checkedIds.length; j++) {
							// Each checked id is used as a position into the number list; checking
							// the first and third rows gives ids 0 and 2 and sends nolist.get(0)
							// and nolist.get(2).
							int position = (int) checkedIds[j];
							send.add(nolist.get(position));
						}
						Bundle bun = new Bundle();
						bun.putStringArrayList("NumList", send);

						Intent intent = new Intent();
						intent.putExtras(bun);
						// The caller receives the numbers under the "NumList" key in the result
						// intent's extras.
						setResult(Activity.RESULT_OK, intent);
						finish();
					}
				} else {
					checkedIds = lv.getCheckItemIds();
					if (checkedIds.length == 0) {
						AlertDialog alertDialog = new AlertDialog.Builder(
								ContactList.this).create();

						// Setting Dialog Title
						alertDialog.setTitle("Alert");

						// Setting Dialog Message
						alertDialog.setMessage("Select a contact");

						// Setting Icon to Dialog
						alertDialog.setIcon(R.drawable.alert);
						alertDialog.setButton("OK",
								new DialogInterface.OnClickListener() {
									public void onClick(
											DialogInterface dialog, int which) {
									}
								});

						// Showing Alert Message
						alertDialog.show();
					} else {
						for (int j = 0; j < checkedIds.length; j++) {
							int position = (int) checkedIds[j];
							// Positions here index the filtered numbers, matching the adapter
							// built by the last search.
							send.add(nolist1.get(position));
						}
						Bundle bun = new Bundle();
						bun.putStringArrayList("NumList", send);

						Intent intent = new Intent();
						intent.putExtras(bun);
						setResult(Activity.RESULT_OK, intent);
						finish();
					}
				}
			}
		});
	}
}
