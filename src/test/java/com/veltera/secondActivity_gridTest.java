/*
 * Tests the quote list of one category, opened with the grid's one-based position. Rows show each
 * quote, shortened with trailing dots when it is longer than 27 characters. A long press shows the
 * whole quote in a dialog, and a tap opens it on ThirdActprequotes. The menu reloads the quotes or
 * only shows a toast for the locked entries. Every position from 1 to 28 must give a titled,
 * non-empty list.
 */
package com.veltera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class secondActivity_gridTest {
	// Mother's Day, as the grid sends it; its first quote has exactly 27 characters.
	private static final int MOTHERS_DAY = 14;
	/**
	 * Second quote of Mother's Day; at 64 characters its row is shortened.
	 */
	private static final String LONG_QUOTE = "A mother's hug lasts long after she lets go. Happy Mother's Day!";

	private secondActivity_grid activity;
	private ListView list;

	private void open(int position) {
		activity = Screens.start(secondActivity_grid.class,
				Screens.intent(secondActivity_grid.class).putExtra("position", position));
		list = (ListView) activity.findViewById(R.id.grid_listview);
	}

	private String row(int position) {
		// The adapter's items are the displayed Strings themselves.
		return (String) list.getAdapter().getItem(position);
	}

	@Test
	public void showsTheCategoryQuotesCutAfter27Characters() {
		open(MOTHERS_DAY);
		assertEquals("Quotes for Mother's Day",
				((TextView) activity.findViewById(R.id.grid_textview)).getText().toString());
		assertEquals(3, list.getAdapter().getCount());
		assertEquals("Thanks for everything, Mum.", row(0));
		// The first 26 characters, ending in a space, followed by four dots.
		assertEquals("A mother's hug lasts long ....", row(1));
	}

	@Test
	public void longPressShowsTheWholeQuoteUntilClosed() {
		open(MOTHERS_DAY);
		// Calls the listener directly with row 1; the dialog must hold the full text, not the
		// shortened row.
		list.getOnItemLongClickListener().onItemLongClick(list, null, 1, 1);
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertEquals(LONG_QUOTE, ((TextView) dialog.findViewById(R.id.dialog_text1)).getText().toString());
		dialog.findViewById(R.id.dialog_button1).performClick();
		assertFalse(dialog.isShowing());
	}

	@Test
	public void tapOpensTheWholeQuote() {
		open(MOTHERS_DAY);
		shadowOf(list).performItemClick(1);
		Intent started = Screens.next(activity);
		// A tap passes the full quote, not the shortened row, under quote.
		assertEquals(LONG_QUOTE, started.getStringExtra("quote"));
		ThirdActprequotes quote = Screens.start(ThirdActprequotes.class, started);
		assertEquals(LONG_QUOTE, ((TextView) quote.findViewById(R.id.thirdact_textview)).getText().toString());
	}

	@Test
	public void menuReloadsOrAsksForTheFullVersion() {
		open(1);
		Screens.menu(activity, R.id.predefinedquotes);
		// The list is looked up again after the menu in case the reload set up a new view.
		list = (ListView) activity.findViewById(R.id.grid_listview);
		assertEquals(3, list.getAdapter().getCount());
		for (int id : new int[] { R.id.viewuserquotes, R.id.newuserquotes, R.id.favoritequotes }) {
			// Reset so that each entry's own toast is checked rather than the previous one.
			ShadowToast.reset();
			Screens.menu(activity, id);
			assertEquals("Kindly buy the full version for more exciting features.",
					ShadowToast.getTextOfLatestToast());
		}
	}

	@Test
	public void everyCategoryHasQuotes() {
		// Positions are one-based as the grid sends them; a category without a name would show as
		// Quotes for null.
		for (int position = 1; position <= 28; position++) {
			open(position);
			assertNotEquals("Quotes for null",
					((TextView) activity.findViewById(R.id.grid_textview)).getText().toString());
			assertTrue("position " + position, list.getAdapter().getCount() > 0);
		}
	}
}
