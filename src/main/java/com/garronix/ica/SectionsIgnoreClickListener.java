/*
 * Dialog button listener with an empty click handler, so the button just closes the dialog; the
 * Sections argument is not kept.
 */
package com.garronix.ica;

import android.content.DialogInterface;

class SectionsIgnoreClickListener implements DialogInterface.OnClickListener {
	SectionsIgnoreClickListener(Sections sections) {
	}
	public void onClick(DialogInterface dialog, int which) {
		// Do nothing
	}
}
