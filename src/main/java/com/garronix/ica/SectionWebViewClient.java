package com.garronix.ica;

import android.graphics.Bitmap;
import android.text.Html;
import android.util.Log;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.io.IOException;
import java.io.InputStream;

/**
 * Keeps links inside the WebView, and keeps the path label, htmlContent and speech state matched
 * to the page shown.
 */
class SectionWebViewClient extends WebViewClient {
	final SectionPage sectionPage;
	
	SectionWebViewClient(SectionPage sectionPage) {
		this.sectionPage = sectionPage;
	}
	public void onPageFinished(WebView view, String url) {
		// To hide the progress dialog once page loaded
		if (sectionPage.progressDialog.isShowing()) {
			sectionPage.progressDialog.dismiss();
		}
	}
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		sectionPage.progressDialog.show();
	}
	// shouldOverride method is used to display the linked pages within our
	// application
	public boolean shouldOverrideUrlLoading(WebView webview, String url) {
		Log.i("sublink", url);
		// The page loads before the lookup, so an IOException still leaves it shown while
		// htmlContent keeps the earlier text.
		webview.loadUrl(url); // setting URL to the webView
		String array[] = url.split("/"); // splitting to get the page name
		String link = array[array.length - 1];
		InputStream inputStream;
		try {
			// A name starting with a capital letter is opened directly as a chapter file. Any
			// other name is looked up in the section table by link.
			if (Character.isUpperCase(link.charAt(0))) {
				sectionPage.pathView.setText("");
				// link is Chapter link
				// opening the page and appending with absolute path
				inputStream = sectionPage.getAssets().open("Files/" + link);
				sectionPage.pathView.setText("CA");
			} else {
				sectionPage.sectionCursor = sectionPage.database.rawQuery(
						"select sectionid,chapterid,link from section where link=?",
						new String[] { link });
				Log.i("link :", link);
				sectionPage.pathView.setText("");
				// A link with no section row leaves the label empty and opens the file by its name.
				if (sectionPage.sectionCursor.moveToFirst()) {
					String chapter = sectionPage.sectionCursor.getString(sectionPage.sectionCursor
							.getColumnIndex("chapterid"));
					Log.i("Chapterid", chapter);
					// The label reads chapterid→sectionid.
					String path = sectionPage.sectionCursor.getString(sectionPage.sectionCursor
							.getColumnIndex("chapterid"))
							+ Html.fromHtml("&rarr;")
							+ sectionPage.sectionCursor.getString(sectionPage.sectionCursor
									.getColumnIndex("sectionid"));
					// link is section link
					sectionPage.pathView.setText(path);
					// path view is now showing path of current section
					link = sectionPage.sectionCursor.getString(sectionPage.sectionCursor
							.getColumnIndex("link"));
				}
				sectionPage.sectionCursor.close();
				inputStream = sectionPage.getAssets().open("Files/" + link);
			}
			// available() is used as the full size, and the bytes are decoded with the platform
			// default charset.
			byte[] bytes = new byte[inputStream.available()];
			inputStream.read(bytes);
			inputStream.close();
			sectionPage.htmlContent = new String(bytes);
			// A new page resets the speech toggle to off and stops speech, so the old page is not
			// read on.
			sectionPage.ttsState = 0;
			sectionPage.ttsButton.setImageResource(R.drawable.tts);
			if (sectionPage.textToSpeech != null)
				sectionPage.textToSpeech.stop();// stop the tts
		} catch (IOException e) {
			e.printStackTrace();
		}
		Log.i("End ", "End");
		// Returning true tells the WebView this load was handled here.
		return true; // return boolean value true to denote that the link is clicked
	}
}
