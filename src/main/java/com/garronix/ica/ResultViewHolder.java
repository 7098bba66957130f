package com.garronix.ica;

import android.widget.TextView;

/**
 * Holds the two text views of a recycled row so they are not looked up again. The caller fills the
 * fields.
 */
class ResultViewHolder {
	public TextView sectionIdView;
	public TextView titleView;
}
