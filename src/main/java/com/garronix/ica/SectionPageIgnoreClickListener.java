/*
 * Dialog button listener that does nothing on click, leaving the dialog to close by itself; the
 * constructor argument is not stored.
 */
package com.garronix.ica;

import android.content.DialogInterface;

class SectionPageIgnoreClickListener implements DialogInterface.OnClickListener {
	SectionPageIgnoreClickListener(SectionPage sectionPage) {
	}
	public void onClick(DialogInterface dialog, int which) {
		// do nothing
	}
}
