package com.garronix.ica;

import android.content.DialogInterface;

/**
 * Click handler that leaves the dialog to dismiss itself. The constructor argument is not kept.
 */
class NoOpDialogListener implements DialogInterface.OnClickListener {
	NoOpDialogListener(Search search) {
	}

	/**
	 * Nothing is needed here because the dialog closes on any button press.
	 */
	public void onClick(DialogInterface dialog, int which) {
		/* do nothing - it will be dismissed */
	}
}
