/*
 * Click handler that does nothing; the Help passed in is ignored.
 */
package com.garronix.ica;

import android.content.DialogInterface;

class HelpNeutralListener implements DialogInterface.OnClickListener {
	HelpNeutralListener(Help help) {
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
	}
}
