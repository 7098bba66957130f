/*
 * Drives the chapter-sections screen and the all-sections screen as a user would. Each test starts
 * Chapters, then starts the next screen from the intent Chapters actually fired, checks the header
 * label and the rows, taps a row and reads the intent that screen starts. The UserActions helpers
 * idle the main looper after each step, so each assertion sees the screen after its queued work
 * has run.
 */
package com.garronix.ica;

import static com.garronix.ica.UserActions.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Jobs 3 and 4: a chapter's sections and the list of all sections, each opening a tapped section.
 */
@RunWith(RobolectricTestRunner.class)
public class ChapterSectionsTest {

	@Test
	public void chapterListsItsSectionsOpensATappedOneAndClosesOnSwipe() {
		Chapters chapters = start(Chapters.class);
		tapRow(chapters.getListView(), 1);
		// Starting from the intent Chapters recorded carries the CHAPTER_ID of the tapped row,
		// here 2, rather than a hand-built extra.
		ChapterSections screen = start(ChapterSections.class, nextStarted(chapters));
		ListView list = screen.getListView();

		assertEquals("CHAPTER II", ((TextView) screen.findViewById(R.id.path)).getText().toString());
		assertEquals(3, list.getAdapter().getCount());
		assertEquals("SECTION 29", ((TextView) list.getChildAt(1).findViewById(R.id.chapterid)).getText().toString());

		tapRow(list, 1);
		Intent opened = nextStarted(screen);
		assertEquals(SectionPage.class.getName(), opened.getComponent().getClassName());
		// Row 1 shows SECTION 29, yet its SECTION_ID extra is 4, so pages open by the section's
		// row id and not by the number shown.
		assertEquals(4, opened.getIntExtra("SECTION_ID", 0));

		assertFalse(screen.isFinishing());
		swipeRightToLeft(list);
		assertTrue(screen.isFinishing());
	}

	@Test
	public void sectionsListsEverySectionAndOpensATappedOne() {
		Chapters chapters = start(Chapters.class);
		chooseMenu(chapters, "Sections");
		Sections screen = start(Sections.class, nextStarted(chapters));
		ListView list = screen.getListView();

		assertEquals("SECTIONS", ((TextView) screen.findViewById(R.id.path)).getText().toString());
		assertEquals(5, list.getAdapter().getCount());

		// Row 4 is the last of the five, and it opens id 5.
		tapRow(list, 4);
		Intent opened = nextStarted(screen);
		assertEquals(SectionPage.class.getName(), opened.getComponent().getClassName());
		assertEquals(5, opened.getIntExtra("SECTION_ID", 0));
	}
}
