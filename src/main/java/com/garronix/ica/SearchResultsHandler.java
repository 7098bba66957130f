/*
 * Turns the finished searchCursor into the result list when a message arrives. An empty cursor
 * shows a message, but the adapter is still built and set. The activity then takes over the
 * cursor's lifecycle, and the progress dialog is dismissed last.
 */
package com.garronix.ica;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

class SearchResultsHandler extends Handler {
	final Search search;

	SearchResultsHandler(Search search) {
		this.search = search;
	}

	@Override
	public void handleMessage(Message msg) {
		Log.i("Done", "Done()");

		if (search.searchCursor.getCount() == 0) {

			Log.i("Done", "NO Results found");
			search.showMessage("No Results Found!!!");

		}

		search.adapter = new SearchResultAdapter(search, search,
				R.layout.chapters, search.searchCursor, new String[] {
						"sectionid", "title" }, new int[] {
						R.id.chapterid, R.id.title });

		search.listView.setAdapter(search.adapter);
		search.startManagingCursor(search.searchCursor);

		search.progressDialog.dismiss();
		Log.i("Done", "Dialog Dismiss!!!");

	}
}
