/*
 * Dialog button listener that sends the SectionPage's whole task to the background via
 * moveTaskToBack(true).
 */
package com.garronix.ica;

import android.content.DialogInterface;

class MoveToBackClickListener implements DialogInterface.OnClickListener {
	final SectionPage sectionPage;

	MoveToBackClickListener(SectionPage sectionPage) {
		this.sectionPage = sectionPage;
	}
	public void onClick(DialogInterface dialog, int which) {
		sectionPage.moveTaskToBack(true);
	}
}
