/*
 * Dialog button handler that sends the whole Search task to the background with
 * moveTaskToBack(true) without finishing it.
 */
package com.garronix.ica;

import android.content.DialogInterface;

class SearchMinimizeListener implements DialogInterface.OnClickListener {
	final Search search;

	SearchMinimizeListener(Search search) {
		this.search = search;
	}

	public void onClick(DialogInterface dialog, int which) {

		search.moveTaskToBack(true);
	}
}
