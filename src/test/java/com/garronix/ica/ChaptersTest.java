/*
 * Checks that Chapters lists the two bundled chapters with their id and title text, and that only
 * a row tapped through the list's own touch handling starts ChapterSections.
 */
package com.garronix.ica;

import static com.garronix.ica.UserActions.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 2: Chapters copies the bundled database, lists every chapter and opens a tapped chapter.
 */
@RunWith(RobolectricTestRunner.class)
public class ChaptersTest {

	@Test
	public void listsBundledChaptersAndOpensTappedOne() {
		Chapters chapters = start(Chapters.class);
		ListView list = chapters.getListView();

		assertEquals("CHAPTERS", ((TextView) chapters.findViewById(R.id.path)).getText().toString());
		assertEquals(2, list.getAdapter().getCount());
		assertEquals("CHAPTER II", ((TextView) list.getChildAt(1).findViewById(R.id.chapterid)).getText().toString());
		assertEquals("Of Agreements", ((TextView) list.getChildAt(1).findViewById(R.id.title)).getText().toString());

		tapRow(list, 1);

		Intent opened = nextStarted(chapters);
		assertEquals(ChapterSections.class.getName(), opened.getComponent().getClassName());
		// Row 1 holds CHAPTER II, so its CHAPTER_ID extra is 2.
		assertEquals(2, opened.getIntExtra("CHAPTER_ID", 0));
	}

	@Test
	public void rowClickWithoutATapOnTheListOpensNothing() {
		Chapters chapters = start(Chapters.class);
		ListView list = chapters.getListView();

		// performItemClick calls the item-click listener directly, with no touch on the list
		// before it, and the test expects that click to start nothing.
		list.performItemClick(list.getChildAt(0), 0, 1);

		assertNull(nextStarted(chapters));
	}
}
