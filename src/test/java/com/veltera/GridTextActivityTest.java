/*
 * Checks the launcher's category screen: a 28-entry grid running from New Year to Happy Holidays,
 * a menu that swaps it for a list and back, and taps that open secondActivity_grid. Adapter rows
 * are zero-based, but the position extra sent on is one-based in both views.
 */
package com.veltera;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GridTextActivityTest {

	/**
	 * Builds the row view fresh from the adapter, with no convertView, and reads its label.
	 */
	private static String label(AdapterView<?> view, int position, int textId) {
		return ((TextView) view.getAdapter().getView(position, null, view).findViewById(textId))
				.getText().toString();
	}

	private static void assertOpens(Activity activity, int position) {
		Intent started = Screens.next(activity);
		assertEquals(secondActivity_grid.class.getName(), started.getComponent().getClassName());
		// A default of 0 makes a missing extra fail, since every expected position is at least 1.
		assertEquals(position, started.getIntExtra("position", 0));
	}

	@Test
	public void launcherShowsTheCategoryGrid() throws Exception {
		// Resolves the screen from the manifest's launcher entry, so the test follows whichever
		// class the manifest names.
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.veltera");
		Class<? extends Activity> screen = Class.forName(launch.getComponent().getClassName())
				.asSubclass(Activity.class);
		Activity activity = Robolectric.buildActivity(screen, launch).setup().get();

		GridView grid = (GridView) activity.findViewById(R.id.GridView01);
		assertEquals(28, grid.getAdapter().getCount());
		assertEquals("New Year", label(grid, 0, R.id.icon_text));
		assertEquals("Happy Holidays", label(grid, 27, R.id.icon_text));
		// Row 27, the last, must arrive as position 28.
		grid.performItemClick(null, 27, 0);
		assertOpens(activity, 28);
	}

	@Test
	public void menuSwitchesBetweenListAndGrid() {
		GridTextActivity activity = Screens.start(GridTextActivity.class, Screens.intent(GridTextActivity.class));

		assertEquals("List View", Screens.menu(activity, R.id.list_view).getTitle().toString());
		ListView list = (ListView) activity.findViewById(R.id.list_listview);
		assertEquals(28, list.getAdapter().getCount());
		assertEquals("Valentine's Day", label(list, 1, R.id.list_textview2));
		// List row 1 maps to position 2, the same offset as the grid.
		shadowOf(list).performItemClick(1);
		assertOpens(activity, 2);

		Screens.menu(activity, R.id.grid_view);
		GridView grid = (GridView) activity.findViewById(R.id.GridView01);
		assertEquals(28, grid.getAdapter().getCount());
		grid.performItemClick(null, 0, 0);
		assertOpens(activity, 1);
	}
}
