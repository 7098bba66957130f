/*
 * Runs Search.search on the activity's result list when the keyboard's search action fires, and
 * returns true only for that action.
 */
package com.garronix.ica;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class SearchEditorActionListener implements TextView.OnEditorActionListener {
	final Search search;

	SearchEditorActionListener(Search search) {
		this.search = search;
	}

	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		boolean handled = false;
		if (actionId == EditorInfo.IME_ACTION_SEARCH) {
			search.search(search.listView);
			handled = true;
		}
		return handled;
	}
}
