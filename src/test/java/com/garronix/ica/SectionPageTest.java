/*
 * Opens section pages through the prepared database and checks the WebView's URL, the path label
 * built from the chapter and the section, and how links and Back move between pages. A link is
 * followed by calling the WebViewClient directly. Each URL shown is pushed to Robolectric's
 * WebView history so that Back has entries to walk.
 */
package com.garronix.ica;

import static com.garronix.ica.UserActions.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

/**
 * Job 5: the section page shows its file and label, follows links to other sections and to a
 * chapter page, and Back walks back through them before leaving.
 */
@RunWith(RobolectricTestRunner.class)
public class SectionPageTest {

	/**
	 * Asset base of every page URL. A section page is "s" plus its lower-case name, such as s2.htm
	 * or s29a.htm.
	 */
	static final String FILES = "file:///android_asset/Files/";

	static SectionPage open(int sectionId) {
		return startAfterChapters(SectionPage.class, new Intent().putExtra("SECTION_ID", sectionId));
	}

	static String label(SectionPage page) {
		return ((TextView) page.findViewById(R.id.path)).getText().toString();
	}

	@Test
	public void showsSectionFollowsLinksAndGoesBack() {
		SectionPage page = open(2);
		WebView webView = (WebView) page.findViewById(R.id.webview);
		ShadowWebView shadowWebView = shadowOf(webView);
		WebViewClient client = shadowWebView.getWebViewClient();
		// The stand-in WebView keeps no history of its own: each page shown is recorded here.
		shadowWebView.pushEntryToHistory(shadowWebView.getLastLoadedUrl());

		assertEquals(FILES + "s2.htm", shadowWebView.getLastLoadedUrl());
		assertEquals("CHAPTER I\u2192SECTION 2", label(page));

		// Returning true means the page loaded the link itself. The label and htmlContent then
		// follow the new section.
		assertTrue(client.shouldOverrideUrlLoading(webView, FILES + "s3.htm"));
		shadowWebView.pushEntryToHistory(FILES + "s3.htm");
		assertEquals(FILES + "s3.htm", shadowWebView.getLastLoadedUrl());
		assertEquals("CHAPTER II\u2192SECTION 3", label(page));
		assertTrue(page.htmlContent.contains("SECTION 3. Communication of offers"));

		client.shouldOverrideUrlLoading(webView, FILES + "Chap1.htm");
		shadowWebView.pushEntryToHistory(FILES + "Chap1.htm");
		// Chap1.htm is a chapter page, not a section page, and the label becomes "CA".
		assertEquals("CA", label(page));

		// Each Back returns to the previous URL and restores that page's label. Once only the
		// first page is left, Back finishes the activity.
		page.onBackPressed();
		assertEquals("CHAPTER II\u2192SECTION 3", label(page));
		page.onBackPressed();
		assertEquals("CHAPTER I\u2192SECTION 2", label(page));
		assertFalse(page.isFinishing());
		page.onBackPressed();
		assertTrue(page.isFinishing());
	}

	@Test
	public void linkWithNoSectionRowOpensWithAnEmptyLabel() {
		SectionPage page = open(2);
		WebView webView = (WebView) page.findViewById(R.id.webview);
		// s99.htm has no section row. The link is still loaded, and the label is left empty.
		assertTrue(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, FILES + "s99.htm"));
		assertEquals(FILES + "s99.htm", shadowOf(webView).getLastLoadedUrl());
		assertEquals("", label(page));
	}
}
