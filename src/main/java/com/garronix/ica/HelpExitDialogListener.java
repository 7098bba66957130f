/*
 * Dialog button handler that sends the Help activity's whole task to the background instead of
 * finishing it.
 */
package com.garronix.ica;

import android.content.DialogInterface;

class HelpExitDialogListener implements DialogInterface.OnClickListener {

	final Help help;

	HelpExitDialogListener(Help help) {

		this.help = help;

	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		help.moveTaskToBack(true);

	}
}
