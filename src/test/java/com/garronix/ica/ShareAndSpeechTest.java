/*
 * Covers the section page's share and speech buttons and SectionPage.stripHtml, which turns a
 * page's HTML into the text that speech reads. Speech needs US voice data registered with
 * ShadowTextToSpeech; without it the page shows a message and speaks nothing. The speech button
 * toggles ttsState and swaps its image between tts and tts_on, and following a link stops any
 * speech in progress.
 */
package com.garronix.ica;

import static com.garronix.ica.UserActions.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.speech.tts.TextToSpeech;
import android.widget.ImageView;

import java.io.InputStream;
import java.util.Arrays;
import java.util.Locale;
import java.util.Scanner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowTextToSpeech;

/**
 * Jobs 6 and 7: the section page's share and speech buttons, and the text rules they rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class ShareAndSpeechTest {

	static String asset(String name) throws Exception {
		try (InputStream in = RuntimeEnvironment.getApplication().getAssets().open(name);
				Scanner scanner = new Scanner(in, "UTF-8")) {
			// The \A delimiter matches only at the start of the input, so next() returns the whole
			// asset as one token.
			return scanner.useDelimiter("\\A").next();
		}
	}

	static int shownImage(ImageView view) {
		// Gives the drawable resource the view was last set from, so a test can tell which icon is
		// showing.
		return shadowOf(view.getDrawable()).getCreatedFromResId();
	}

	static String repeat(char c, int times) {
		char[] chars = new char[times];
		Arrays.fill(chars, c);
		return new String(chars);
	}

	@Test
	public void shareButtonSendsThePlainTextThroughTheChooser() {
		SectionPage page = SectionPageTest.open(3);
		page.findViewById(R.id.shareButton).performClick();

		Intent chooser = nextStarted(page);
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		// The send intent is wrapped inside the chooser as its EXTRA_INTENT.
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertEquals("text/plain", share.getType());
		assertNotNull(share.getStringExtra(Intent.EXTRA_SUBJECT));
		String text = share.getStringExtra(Intent.EXTRA_TEXT);
		assertTrue(text, text.startsWith("SECTION 3. Communication of offers"));
		// The text keeps a decoded ampersand. It has no tags, no &amp; entity, and no Previous or
		// Next link text.
		assertTrue(text, text.contains(" & "));
		assertFalse(text, text.contains("<") || text.contains("&amp;") || text.contains("Previous")
				|| text.contains("Next"));
	}

	@Test
	public void stripHtmlDropsTheLoneLinkOfTheFirstAndLastPage() throws Exception {
		// The first and last pages each carry one navigation link, and the assertions show that
		// link does not end the text.
		String first = SectionPage.stripHtml(asset("Files/s1.htm")).trim();
		assertTrue(first, first.endsWith("the day that is fixed for it."));
		String last = SectionPage.stripHtml(asset("Files/s29a.htm")).trim();
		assertTrue(last, last.endsWith("lets the other party end the agreement."));
	}

	@Test
	public void speechButtonReadsThePageThenStops() throws Exception {
		ShadowTextToSpeech.addLanguageAvailability(Locale.US);
		SectionPage page = SectionPageTest.open(1);
		ImageView button = (ImageView) page.findViewById(R.id.sttButton);
		ShadowTextToSpeech engine = shadowOf(page.textToSpeech);

		button.performClick();
		String text = SectionPage.stripHtml(asset("Files/s1.htm"));
		// An empty utterance is spoken before the page text, so the list holds two entries.
		assertEquals(Arrays.asList("", text), engine.getSpokenTextList());
		assertEquals(R.drawable.tts_on, shownImage(button));

		button.performClick();
		assertTrue(engine.isStopped());
		assertEquals(R.drawable.tts, shownImage(button));

		// Following a link leaves the page: speech stops there too.
		button.performClick();
		// A third click starts speech again, so that following a link has something to stop.
		assertFalse(engine.isStopped());
		shadowOf(page.webView).getWebViewClient().shouldOverrideUrlLoading(page.webView,
				SectionPageTest.FILES + "s2.htm");
		assertTrue(engine.isStopped());
		assertEquals(0, page.ttsState);
		assertEquals(R.drawable.tts, shownImage(button));
	}

	@Test
	public void longTextIsQueuedInChunksOf3500() {
		ShadowTextToSpeech.addLanguageAvailability(Locale.US);
		SectionPage page = SectionPageTest.open(1);
		SpeechToggleClickListener speech = new SpeechToggleClickListener(page);
		ShadowTextToSpeech engine = shadowOf(page.textToSpeech);

		// The listener is driven directly with htmlContent replaced. 4000 characters go out whole
		// after the empty utterance, with QUEUE_FLUSH.
		page.htmlContent = repeat('a', 4000);
		speech.onClick(page.ttsButton);
		assertEquals(Arrays.asList("", repeat('a', 4000)), engine.getSpokenTextList());
		assertEquals(TextToSpeech.QUEUE_FLUSH, engine.getQueueMode());

		// The second click stops speech, so the third starts afresh with the new text. The 7001
		// characters then go out as 3500, 3500 and 1, and the last mode used is QUEUE_ADD.
		speech.onClick(page.ttsButton);
		page.htmlContent = repeat('b', 7001);
		speech.onClick(page.ttsButton);
		assertEquals(Arrays.asList("", repeat('a', 4000), "", repeat('b', 3500), repeat('b', 3500), "b"),
				engine.getSpokenTextList());
		assertEquals(TextToSpeech.QUEUE_ADD, engine.getQueueMode());
	}

	@Test
	public void withoutUsVoiceDataTheMessageShowsAndNothingIsSpoken() {
		SectionPage page = SectionPageTest.open(1);
		// No US voice data is registered in this test.
		page.findViewById(R.id.sttButton).performClick();

		assertTrue(latestMessage(), latestMessage().startsWith("Settings Not Available!"));
		assertTrue(shadowOf(page.textToSpeech).getSpokenTextList().isEmpty());
		assertEquals(0, page.ttsState);
	}
}
