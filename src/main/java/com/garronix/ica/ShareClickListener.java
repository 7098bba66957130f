/*
 * Share button handler: it sends the current section's text, stripped of HTML, as a plain-text
 * ACTION_SEND through a chooser.
 */
package com.garronix.ica;

import android.content.Intent;
import android.view.View;

class ShareClickListener implements View.OnClickListener {
	final SectionPage sectionPage;
	ShareClickListener(SectionPage sectionPage) {
		this.sectionPage = sectionPage;
	}
	public void onClick(View v) {
		Intent share = new Intent(android.content.Intent.ACTION_SEND);
		share.setType("text/plain");
		// Overwrites htmlContent with the stripped text, so later readers of the field, such as
		// speech, get plain text.
		sectionPage.htmlContent = sectionPage.stripHtml(sectionPage.htmlContent);
		share.putExtra(android.content.Intent.EXTRA_TEXT, sectionPage.htmlContent);
		share.putExtra(android.content.Intent.EXTRA_SUBJECT, "Indian Contract Act (ICA)");
		sectionPage.startActivity(Intent.createChooser(share, "Share"));
	}
}
