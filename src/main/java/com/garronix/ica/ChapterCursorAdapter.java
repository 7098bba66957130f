/*
 * Binds each cursor row's chapterid and title columns into a list row, and styles both texts from
 * the current settings on every getView call. Text sizes, colour theme and font are read from
 * Settings and copied into the shared Chapters fields. They are then mapped to a typeface and a
 * pair of text and background colours before the row is bound. A new row is inflated once and its
 * two TextViews are cached in a holder kept as the view tag; a reused row takes the holder back
 * from that tag.
 */
package com.garronix.ica;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SimpleCursorAdapter;

public class ChapterCursorAdapter extends SimpleCursorAdapter {

	final Chapters chapters;
	private LayoutInflater inflater;

	private Context context;

	public ChapterCursorAdapter(Chapters chapters, Context context, int layout,
			Cursor c, String[] from, int[] to) {
		super(context, layout, c, from, to);
		this.chapters = chapters;
		this.context = context;
		this.inflater = (LayoutInflater) this.context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public View getView(int pos, View inView, ViewGroup parent) {
		ChapterViewHolder holder;
		// Settings are read again for every row, so a changed setting shows on the next redraw
		// without rebuilding the adapter. Each read overwrites the values held on the shared
		// Chapters instance.
		chapters.chapterIdTextSize = Settings.getSeekValue("seek1");
		chapters.titleTextSize = Settings.getSeekValue("seek2");
		chapters.colorTheme = Settings.getSpinnerValue("spinner2");
		chapters.fontType = Settings.getSpinnerValue("spinner3");
		Log.i("SEEK1 VALUE", Integer.toString(chapters.chapterIdTextSize));
		Log.i("SEEK2 VALUE", Integer.toString(chapters.titleTextSize));
		Log.i("SPINNER VALUE", Integer.toString(chapters.colorTheme));
		Log.i("SPINNER3 VALUE", Integer.toString(chapters.fontType));
		// A fontType outside 0 to 4 leaves the typeface null. A colorTheme other than 0 or 1
		// leaves both colours fully transparent.
		Typeface myTypeFace = null;
		int textColor = Color.TRANSPARENT, backgroundColor = Color.TRANSPARENT;
		if (chapters.fontType == 0) {
			myTypeFace = Typeface.DEFAULT;

		} else if (chapters.fontType == 1) {
			myTypeFace = Typeface.DEFAULT_BOLD;

		} else if (chapters.fontType == 2) {
			myTypeFace = Typeface.MONOSPACE;

		} else if (chapters.fontType == 3) {
			myTypeFace = Typeface.SANS_SERIF;

		} else if (chapters.fontType == 4) {
			myTypeFace = Typeface.SERIF;

		}
		if (chapters.colorTheme == 0) {
			textColor = Color.WHITE;
			backgroundColor = Color.BLACK;
		}

		else if (chapters.colorTheme == 1) {
			textColor = Color.BLACK;
			backgroundColor = Color.WHITE;

		}

		Log.i("POS", Integer.toString(pos));
		// getItem moves the adapter's cursor to pos and returns that same cursor, so cc must be
		// read before any other position is requested.
		Cursor cc = (Cursor) getItem(pos);
		if (inView == null) {
			Log.i("View","Inside View Null");
			inView = inflater.inflate(R.layout.chapters, null);
			holder = new ChapterViewHolder();
			holder.chapterIdView = inView
					.findViewById(R.id.chapterid);
			holder.titleView = inView.findViewById(R.id.title);
			// The tag holds the holder, so when the list passes a recycled row back, the else
			// branch can skip findViewById.
			inView.setTag(holder);
		} else {
			holder = (ChapterViewHolder) inView.getTag();
		}

		holder.chapterIdView.setText(cc.getString(cc
				.getColumnIndex("chapterid")));
		holder.titleView.setText(cc.getString(cc.getColumnIndex("title")));
		// Styling runs on both paths because a recycled row still carries the size, font and
		// colours of the row it last showed.
		holder.chapterIdView.setTextSize(chapters.chapterIdTextSize);
		holder.chapterIdView.setTypeface(myTypeFace);
		holder.chapterIdView.setTextColor(textColor);
		holder.titleView.setTextSize(chapters.titleTextSize);
		holder.titleView.setTypeface(myTypeFace);
		holder.titleView.setTextColor(textColor);
		inView.setBackgroundColor(backgroundColor);

		return inView;
	}

}
