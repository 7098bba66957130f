/*
 * Holds the id and title TextViews of one chapter row so they can be reused.
 */
package com.garronix.ica;

import android.widget.TextView;

class ChapterViewHolder {
	public TextView chapterIdView;
	public TextView titleView;
}
