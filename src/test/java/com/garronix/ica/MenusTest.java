/*
 * Walks each of the eight screens through its options menu: Jump To, the items that open other
 * screens, and Exit, plus the pages that Help and About Us show. Items are found and picked
 * through UserActions.chooseMenu, and dialogs are read through Robolectric's latest AlertDialog.
 * Every press idles the looper, so the dialog's click handler and any intent it starts are in
 * place before the assertions run. Settings values are reset after each test.
 */
package com.garronix.ica;

import static com.garronix.ica.UserActions.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.EditText;

import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Jobs 9, 11, 12, 13 and 14: the options menu of each of the eight screens.
 */
@RunWith(RobolectricTestRunner.class)
public class MenusTest {

	@After
	public void restoreSettings() {
		restoreDefaultSettings();
	}

	/** The eight screens with a menu, each opened as the app opens it. */
	static Activity[] screens() {
		// ChapterSections needs a CHAPTER_ID and Settings needs its two seek bar values in the
		// intent. The section page opens through SectionPageTest.open, which prepares the database
		// first.
		return new Activity[] {
				start(Chapters.class),
				start(ChapterSections.class, new Intent().putExtra("CHAPTER_ID", 1)),
				start(Sections.class),
				SectionPageTest.open(1),
				start(Search.class),
				start(Settings.class, new Intent().putExtra("SEEKBAR1_VALUE", 15).putExtra("SEEKBAR2_VALUE", 14)),
				start(Help.class),
				start(AboutUs.class) };
	}

	/**
	 * Returns the Jump To dialog with its text field filled in but not yet answered, so the caller
	 * chooses which button to press.
	 */
	static AlertDialog askJump(Activity screen, String sectionId) {
		chooseMenu(screen, "Jump To");
		AlertDialog dialog = latestDialog();
		((EditText) shadowOf(dialog).getView()).setText(sectionId);
		return dialog;
	}

	static void press(AlertDialog dialog, int button) {
		dialog.getButton(button).performClick();
		idle();
	}

	@Test
	public void jumpToOpensTheTypedSectionOnEveryScreen() {
		for (Activity screen : screens()) {
			String name = screen.getClass().getSimpleName();
			// An empty entry and the unknown id "99" each raise their own message dialog instead
			// of opening a page.
			press(askJump(screen, ""), AlertDialog.BUTTON_POSITIVE);
			assertEquals(name, "Enter Some Section!!!", latestMessage());
			press(askJump(screen, "99"), AlertDialog.BUTTON_POSITIVE);
			assertEquals(name, "Enter Correct Section!!!", latestMessage());

			// Cancelling must close the dialog, show no newer dialog and start nothing.
			AlertDialog cancelled = askJump(screen, "29a");
			press(cancelled, AlertDialog.BUTTON_NEGATIVE);
			assertFalse(name, cancelled.isShowing());
			assertSame(name, cancelled, latestDialog());
			assertNull(name, nextStarted(screen));

			press(askJump(screen, "29a"), AlertDialog.BUTTON_POSITIVE);
			Intent opened = nextStarted(screen);
			assertEquals(name, SectionPage.class.getName(), opened.getComponent().getClassName());
			// The lower-case "29a" still finds its section, which opens as id 5.
			assertEquals(name, 5, opened.getIntExtra("SECTION_ID", 0));
			if (screen instanceof SectionPage) {
				// Jumping away from a section page shuts down its speech engine.
				assertTrue(shadowOf(((SectionPage) screen).textToSpeech).isShutdown());
			}
		}
	}

	@Test
	public void viewAndScreenItemsOpenTheirScreensFromEveryScreen() {
		Map<String, Class<?>> items = new LinkedHashMap<>();
		items.put("Chapters", Chapters.class);
		items.put("Sections", Sections.class);
		items.put("Search", Search.class);
		items.put("About Us", AboutUs.class);
		items.put("Help", Help.class);
		items.put("Settings", Settings.class);
		for (Activity screen : screens()) {
			for (Map.Entry<String, Class<?>> item : items.entrySet()) {
				chooseMenu(screen, item.getKey());
				Intent opened = nextStarted(screen);
				String where = screen.getClass().getSimpleName() + " > " + item.getKey();
				// An item that names the screen already showing starts nothing.
				if (item.getValue() == screen.getClass()) {
					assertNull(where, opened);
				} else {
					assertEquals(where, item.getValue().getName(), opened.getComponent().getClassName());
				}
			}
		}
	}

	static WebView openFromMenu(Activity from, String item, Class<? extends Activity> screen, int webViewId) {
		chooseMenu(from, item);
		return (WebView) start(screen, nextStarted(from)).findViewById(webViewId);
	}

	@Test
	public void helpShowsItsPageAndASwipeClosesIt() {
		WebView page = openFromMenu(start(Chapters.class), "Help", Help.class, R.id.help);
		assertEquals("file:///android_asset/Files/help.htm", shadowOf(page).getLastLoadedUrl());
		Activity help = (Activity) page.getContext();
		swipeRightToLeft(page);
		assertTrue(help.isFinishing());
	}

	@Test
	public void aboutUsShowsItsPageZoomableAndASwipeClosesIt() {
		WebView page = openFromMenu(start(Chapters.class), "About Us", AboutUs.class, R.id.aboutus);
		assertEquals("file:///android_asset/Files/aboutus.htm", shadowOf(page).getLastLoadedUrl());
		assertTrue(page.getSettings().getBuiltInZoomControls());
		Activity aboutUs = (Activity) page.getContext();
		// A drag from x 40 to x 300 runs left to right and leaves the page open. Only the
		// right-to-left swipe finishes it.
		drag(page, 40, 300, 10);
		assertFalse(aboutUs.isFinishing());
		swipeRightToLeft(page);
		assertTrue(aboutUs.isFinishing());
	}

	@Test
	public void exitAsksThenNoStaysAndYesMovesTheAppBack() {
		for (Activity screen : screens()) {
			String name = screen.getClass().getSimpleName();
			chooseMenu(screen, "Exit");
			assertEquals(name, "Do you want to Exit?", latestMessage());
			press(latestDialog(), AlertDialog.BUTTON_NEGATIVE);
			assertFalse(name, latestDialog().isShowing());
			// No leaves the task where it is, and Yes moves the task to the back.
			assertFalse(name, shadowOf(screen).isTaskMovedToBack());

			chooseMenu(screen, "Exit");
			press(latestDialog(), AlertDialog.BUTTON_POSITIVE);
			assertTrue(name, shadowOf(screen).isTaskMovedToBack());
		}
	}
}
