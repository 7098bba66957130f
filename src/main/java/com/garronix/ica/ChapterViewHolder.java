package com.garronix.ica;

import android.widget.TextView;

/**
 * Caches a row's two TextViews in the view tag so reused rows skip findViewById; the constructor
 * arguments are ignored.
 */
class ChapterViewHolder {

		public TextView chapterIdView;

		public TextView titleView;
		
		ChapterViewHolder(ChapterSectionsCursorAdapter chapterSectionsCursorAdapter, ChapterSectionsSectionListener chapterSectionsSectionListener) {
			
		}
	}
