/*
 * Types keywords into Search, runs the search with its button or with the keyboard's search
 * action, and reads the result rows and the intent a tapped row fires. Each result intent carries
 * the section id and the typed keyword, and the opened page shows the matches wrapped in green
 * font tags.
 */
package com.garronix.ica;

import static com.garronix.ica.UserActions.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 8: a keyword typed in Search lists the matching sections, and a tapped result opens its page
 * with the keyword highlighted.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {

	static void type(Search search, String keyword) {
		((EditText) search.findViewById(R.id.searchText)).setText(keyword);
	}

	static void pressSearchButton(Search search) {
		((ViewGroup) search.findViewById(R.id.searchText).getParent()).getChildAt(1).performClick();
		idle();
	}

	static String rowText(Search search, int position) {
		ViewGroup row = (ViewGroup) search.listView.getChildAt(position);
		return ((TextView) row.findViewById(R.id.chapterid)).getText() + " "
				+ ((TextView) row.findViewById(R.id.title)).getText();
	}

	@Test
	public void keywordListsSectionsAndOpensAHighlightedPage() {
		// Search reads the stored database, so it is opened only after prepareDatabase has run.
		Search search = startAfterChapters(Search.class);
		type(search, "agreement");
		pressSearchButton(search);

		// "agreement" is in SECTION 2's content and in the titles of SECTION 29 and 29A.
		assertEquals(3, search.listView.getChildCount());
		assertEquals("SECTION 2 Definitions", rowText(search, 0));
		assertEquals("SECTION 29A Agreements with a fixed time", rowText(search, 2));

		tapRow(search.listView, 0);
		Intent opened = nextStarted(search);
		assertEquals(SectionPage.class.getName(), opened.getComponent().getClassName());
		assertEquals(2, opened.getIntExtra("SECTION_ID", 0));
		// The keyword goes to the page unchanged, in the same case it was typed.
		assertEquals("agreement", opened.getStringExtra("SEARCH_TEXT"));
		SectionPage page = start(SectionPage.class, opened);
		String shown = shadowOf(page.webView).getLastLoadDataWithBaseURL().data;
		assertTrue(shown, shown.contains("is an <font color='green'>agreement</font>."));

		// The keyboard's search action runs the same search; the section id is searched too.
		type(search, "29");
		search.searchText.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		idle();
		// The id "29" matches two rows, and SECTION 29 comes first.
		assertEquals(2, search.listView.getChildCount());
		assertEquals("SECTION 29 Uncertain agreements", rowText(search, 0));

		swipeRightToLeft(search.listView);
		assertTrue(search.isFinishing());
	}

	@Test
	public void keywordsAlsoFoundInMarkupLeaveTheTagsWhole() {
		Search search = startAfterChapters(Search.class);
		// Each of the three short words also occurs inside the page's markup. The assertions show
		// that only words in the text are wrapped, so the tags stay whole.
		type(search, "to do or");
		pressSearchButton(search);
		tapRow(search.listView, 0);
		SectionPage page = start(SectionPage.class, nextStarted(search));
		String shown = shadowOf(page.webView).getLastLoadDataWithBaseURL().data;
		assertTrue(shown, shown.contains("makes <font color='green'>to</font> another"));
		assertTrue(shown, shown.contains("<font color='green'>do</font> <font color='green'>or</font> not"));
	}

	@Test
	public void noMatchAndEmptyFieldShowTheirMessages() {
		Search search = startAfterChapters(Search.class);
		// Spaces alone count as an empty field: a message shows and no search cursor is opened.
		type(search, "   ");
		pressSearchButton(search);
		assertEquals("Enter Keyword to search!!!", latestMessage());
		assertNull(search.searchCursor);

		type(search, "zebra");
		pressSearchButton(search);
		assertEquals("No Results Found!!!", latestMessage());
		// When nothing matches, the message shows and the list is left with no rows.
		assertEquals(0, search.listView.getChildCount());
	}
}
