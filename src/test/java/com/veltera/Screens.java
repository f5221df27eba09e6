package com.veltera;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.MenuItem;
import android.widget.ListView;
import android.widget.SeekBar;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowDialog;

/** Starts screens and works their menus and dialog lists as a user would. */
class Screens {
	static <T extends Activity> T start(Class<T> screen, Intent intent) {
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	static Intent intent(Class<?> screen) {
		return new Intent(RuntimeEnvironment.getApplication(), screen);
	}

	/** Picks an entry of the screen's options menu, inflated from its menu resource. */
	static MenuItem menu(Activity activity, int id) {
		RoboMenu menu = new RoboMenu(activity);
		activity.onCreateOptionsMenu(menu);
		MenuItem item = menu.findItem(id);
		activity.onOptionsItemSelected(item);
		return item;
	}

	/** Picks a menu entry that opens a list dialog, then taps row position of that list. */
	static void pick(Activity activity, int menuId, int listId, int position) {
		menu(activity, menuId);
		ListView list = (ListView) ShadowDialog.getLatestDialog().findViewById(listId);
		shadowOf(list).performItemClick(position);
	}

	/** Opens the quote screen's size dialog and moves its seek bar to progress. */
	static void setSize(Activity activity, int progress) {
		menu(activity, R.id.size);
		((SeekBar) ShadowDialog.getLatestDialog().findViewById(R.id.SeekBar01)).setProgress(progress);
	}

	static Intent next(Activity activity) {
		return shadowOf(activity).getNextStartedActivity();
	}
}
