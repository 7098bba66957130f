/*
 * Play/stop button for read-aloud on a SectionPage, using its ttsState flag: 0 means idle and 1
 * means speaking. Starting sets US English, strips tags and square brackets from the page text,
 * swaps the button icon, and queues the text. Stopping resets the flag and icon and halts the
 * engine.
 */
package com.garronix.ica;

import android.speech.tts.TextToSpeech;
import android.util.Log;
import android.view.View;

import java.util.Locale;

class SpeechToggleClickListener implements View.OnClickListener {
	final SectionPage sectionPage;

	SpeechToggleClickListener(SectionPage sectionPage) {
		this.sectionPage = sectionPage;
	}

	public void onClick(View v) {
		if (sectionPage.ttsState == 0) {
			// LANG_MISSING_DATA or LANG_NOT_SUPPORTED leaves the state at 0 and only shows
			// instructions.
			int result = sectionPage.textToSpeech.setLanguage(Locale.US);
			if (result == TextToSpeech.LANG_MISSING_DATA
					|| result == TextToSpeech.LANG_NOT_SUPPORTED) {
				Log.e("TTS", "This Language is not supported");
				sectionPage.showMessage("Settings Not Available! \n Goto Settings->Voice Input&Output->Text-to-Speech Settings->Install Voice Data");
			} else {
				Log.i("TTS", "This Language is supported!");
				sectionPage.htmlContent = sectionPage
						.stripHtml(sectionPage.htmlContent);
				sectionPage.htmlContent = sectionPage.htmlContent.replaceAll(
						"[\\[\\]]", "");
				sectionPage.ttsButton.setImageResource(R.drawable.tts_on);
				sectionPage.ttsState = 1;
				// Flushing with an empty utterance clears anything queued, so the chunks below,
				// added with QUEUE_ADD, play from a clean queue.
				sectionPage.textToSpeech.speak("", TextToSpeech.QUEUE_FLUSH,
						null); // terminate last tts if any
				// Text over 4000 characters is split with a target of 3500 and queued piece by
				// piece in order. A 9000-character page therefore becomes several utterances
				// instead of one.
				if (sectionPage.htmlContent.length() > 4000) {
					String sentences[] = sectionPage.splitIntoChunks(
							sectionPage.htmlContent, 3500);
					for (String sentence : sentences) {
						sectionPage.textToSpeech.speak(sentence,
								TextToSpeech.QUEUE_ADD, null);
					}

				} else
					sectionPage.textToSpeech.speak(sectionPage.htmlContent,
							TextToSpeech.QUEUE_FLUSH, null);
			}

		} else {
			// stop tts if speaking
			sectionPage.ttsState = 0;
			sectionPage.ttsButton.setImageResource(R.drawable.tts);
			if (sectionPage.textToSpeech != null)
				sectionPage.textToSpeech.stop();
		}
	}
}
