package com.garronix.ica;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * What a user does on the screens under test: start a screen, touch, swipe, pick a menu item.
 */
final class UserActions {

	private UserActions() {
	}

	static <T extends Activity> T start(Class<T> screen, Intent intent) {
		T activity = Robolectric.buildActivity(screen, intent).setup().get();
		idle();
		return activity;
	}

	static <T extends Activity> T start(Class<T> screen) {
		return start(screen, new Intent());
	}

	/**
	 * Opens a screen that the app reaches only after Chapters, which first prepares the database.
	 */
	static <T extends Activity> T startAfterChapters(Class<T> screen, Intent intent) {
		try {
			new DatabaseHelper(RuntimeEnvironment.getApplication()).prepareDatabase();
		} catch (Exception e) {
			throw new AssertionError(e);
		}
		return start(screen, intent);
	}

	static <T extends Activity> T startAfterChapters(Class<T> screen) {
		return startAfterChapters(screen, new Intent());
	}

	/** Settings keeps its values in static fields, which outlive a test: back to a fresh start's. */
	static void restoreDefaultSettings() {
		Settings.seekBar1Value = 15;
		Settings.seekBar2Value = 14;
		Settings.spinner2Value = 0;
		Settings.spinner3Value = 0;
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
	}

	/** A press and release from (fromX, y) to (toX, y). */
	static void drag(View view, float fromX, float toX, float y) {
		long now = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, fromX, y, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, toX, y, 0));
		idle();
	}

	static void swipeRightToLeft(View view) {
		drag(view, 300, 40, 10);
	}

	/** A tap on a row of the list: the list's own touch handling clicks the row. */
	static void tapRow(ListView list, int position) {
		list.setSelection(position);
		idle();
		View row = list.getChildAt(position - list.getFirstVisiblePosition());
		float y = row.getTop() + row.getHeight() / 2f;
		drag(list, 20, 20, y);
	}

	/** The next screen the activity started, or null. */
	static Intent nextStarted(Activity activity) {
		return shadowOf(activity).getNextStartedActivity();
	}

	/** Picks the options menu item with this title, looking in the View submenu too. */
	static void chooseMenu(Activity activity, String title) {
		Menu menu = new RoboMenu(activity);
		activity.onCreateOptionsMenu(menu);
		MenuItem found = find(menu, title);
		assertNotNull(title, found);
		activity.onOptionsItemSelected(found);
		idle();
	}

	private static MenuItem find(Menu menu, String title) {
		for (int i = 0; i < menu.size(); i++) {
			MenuItem item = menu.getItem(i);
			if (title.contentEquals(item.getTitle()) && !item.hasSubMenu()) {
				return item;
			}
			if (item.hasSubMenu()) {
				MenuItem inner = find(item.getSubMenu(), title);
				if (inner != null) {
					return inner;
				}
			}
		}
		return null;
	}

	static AlertDialog latestDialog() {
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	static String latestMessage() {
		return String.valueOf(shadowOf(latestDialog()).getMessage());
	}
}
