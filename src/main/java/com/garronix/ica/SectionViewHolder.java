package com.garronix.ica;

import android.widget.TextView;

/**
 * Caches a row's two TextViews in the view tag so reused rows skip findViewById.
 */
class SectionViewHolder {
	public TextView chapterIdView;
	public TextView titleView;
}
