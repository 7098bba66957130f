/*
 * Click handler that does nothing; the Help passed in is ignored.
 */
package com.garronix.ica;

import android.content.DialogInterface;

class HelpCancelListener implements DialogInterface.OnClickListener {
	HelpCancelListener(Help help) {
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
	}
}
