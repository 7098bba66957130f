/*
 * Runs the launcher SplashScreen against real time. One test leaves it untouched, changes its
 * orientation and waits for it to open Chapters on its own. The other touches it and follows on
 * into Chapters. Both poll for the started intent with real sleeps instead of idling the looper,
 * and the untouched test checks that at least five seconds of wall time passed.
 */
package com.garronix.ica;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Job 1: the launcher SplashScreen, touched, finishes and opens Chapters, which lists the bundled
 * chapters. This is the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

	/**
	 * Sleeps 20 ms before each check, for at most tries checks, and returns the first intent found
	 * or null. 400 tries allow about 8 seconds, and 100 tries about 2.
	 */
	static Intent waitForNext(SplashScreen splash, int tries) throws InterruptedException {
		Intent next = null;
		for (int i = 0; i < tries && next == null; i++) {
			Thread.sleep(20);
			next = shadowOf(splash).getNextStartedActivity();
		}
		return next;
	}

	static int shownColour(SplashScreen splash) {
		ViewGroup content = (ViewGroup) splash.findViewById(android.R.id.content);
		// Reads the background of the first view under the content frame, so the colour follows
		// whichever layout is currently inflated.
		return ((ColorDrawable) content.getChildAt(0).getBackground()).getColor();
	}

	@Test
	public void untouchedSplashFollowsTheOrientationAndOpensChaptersAfterFiveSeconds() throws Exception {
		long begun = System.currentTimeMillis();
		ActivityController<SplashScreen> controller = Robolectric.buildActivity(SplashScreen.class).setup();
		SplashScreen splash = controller.get();
		// Changing the qualifiers and then calling configurationChange makes the splash show a
		// different colour for each orientation.
		RuntimeEnvironment.setQualifiers("+land");
		controller.configurationChange();
		assertEquals(0xFF2E6B3A, shownColour(splash));
		RuntimeEnvironment.setQualifiers("+port");
		controller.configurationChange();
		assertEquals(0xFF1A3A6B, shownColour(splash));

		Intent next = waitForNext(splash, 400);
		assertTrue(System.currentTimeMillis() - begun >= 5000);
		assertEquals(Chapters.class.getName(), next.getComponent().getClassName());
	}

	@Test
	public void touchOnSplashOpensChapters() throws Exception {
		SplashScreen splash = UserActions.start(SplashScreen.class);
		long now = SystemClock.uptimeMillis();
		// A single ACTION_DOWN is enough to finish the splash and start Chapters.
		splash.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));

		Intent next = waitForNext(splash, 100);
		assertEquals(Chapters.class.getName(), next.getComponent().getClassName());
		assertTrue(splash.isFinishing());

		Chapters chapters = UserActions.start(Chapters.class, next);
		ListView list = chapters.getListView();
		// Prints the screen label and each row for whoever reads the test output, then checks that
		// two chapters are shown.
		System.out.println("Screen: " + ((TextView) chapters.findViewById(R.id.path)).getText());
		for (int i = 0; i < list.getChildCount(); i++) {
			System.out.println("  " + ((TextView) list.getChildAt(i).findViewById(R.id.chapterid)).getText()
					+ "  " + ((TextView) list.getChildAt(i).findViewById(R.id.title)).getText());
		}
		assertEquals(2, list.getChildCount());
	}
}
