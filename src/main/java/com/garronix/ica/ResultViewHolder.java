package com.garronix.ica;

import android.widget.TextView;

/**
 * Holds the two text views of a recycled row so they are not looked up again. Both constructor
 * arguments are ignored, and the caller fills the fields.
 */
class ResultViewHolder {
	public TextView sectionIdView;
	public TextView titleView;

	ResultViewHolder(SearchResultAdapter searchResultAdapter,
			SearchSectionDialogListener searchSectionDialogListener) {
	}
}
