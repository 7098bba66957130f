/*
 * Draws each search result row with the display settings current at that moment. On every getView
 * call, it reads the two text sizes, the color theme and the typeface from Settings and stores
 * them in the Search activity's fields. It then fills a recycled or newly inflated chapters row
 * from the cursor's sectionid and title columns.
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

public class SearchResultAdapter extends SimpleCursorAdapter {

	private Context context;
	private LayoutInflater inflater;

	final Search search;
	
	
	
	public SearchResultAdapter(Search search, Context context, int layout,
			Cursor c, String[] from, int[] to) {
		super(context, layout, c, from, to);

		this.search=search;
		
		
		
		this.context = context;
		inflater = (LayoutInflater) this.context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		// The settings are reread for every row, so rows drawn after a change use the new values.
		search.seekBar1Value = Settings.getSeekValue("seek1");
		search.seekBar2Value = Settings.getSeekValue("seek2");
		search.spinner2Value = Settings.getSpinnerValue("spinner2");
		search.spinner3Value = Settings.getSpinnerValue("spinner3");

		Log.i("SEEK1 VALUE", Integer.toString(search.seekBar1Value));
		Log.i("SEEK2 VALUE", Integer.toString(search.seekBar2Value));
		Log.i("SPINNER VALUE", Integer.toString(search.spinner2Value));
		Log.i("SPINNER3 VALUE", Integer.toString(search.spinner3Value));

		Typeface tf = null;

		// The spinner3 value picks the typeface: 0 default, 1 bold, 2 monospace, 3 sans serif and
		// 4 serif. Any other value leaves tf null.
		if (search.spinner3Value == 0) {
			tf = Typeface.DEFAULT;
		} else if (search.spinner3Value == 1) {
			tf = Typeface.DEFAULT_BOLD;
		} else if (search.spinner3Value == 2) {
			tf = Typeface.MONOSPACE;
		} else if (search.spinner3Value == 3) {
			tf = Typeface.SANS_SERIF;
		} else if (search.spinner3Value == 4) {
			tf = Typeface.SERIF;
		}

		// A value other than 0 or 1 leaves both at Color.TRANSPARENT.
		int bcolor = Color.TRANSPARENT;
		int fcolor = Color.TRANSPARENT;
		// Theme 0 gives white text on black, and theme 1 gives black text on white.
		if (search.spinner2Value == 0) {
			fcolor = Color.WHITE;
			bcolor = Color.BLACK;
		} else if (search.spinner2Value == 1) {
			fcolor = Color.BLACK;
			bcolor = Color.WHITE;
		}

		Log.i("POS", Integer.toString(position));

		// getItem moves the adapter's cursor to this position and returns it, so the reads below
		// come from that row.
		final Cursor cur = (Cursor) getItem(position);

		Log.i("RES",
				cur.getString(cur
						.getColumnIndex("sectionid")));

		ResultViewHolder viewHolder = null;
		// A new row is inflated without a parent, and its two TextViews are cached in a
		// ResultViewHolder set as the row's tag. A recycled row reuses that tag instead of looking
		// the views up again.
		if (convertView == null) {
			// if it's not recycled, initialize some attributes
			Log.i("View", "Inside View Null");
			convertView = inflater.inflate(R.layout.chapters, null);

			viewHolder = new ResultViewHolder();
			viewHolder.sectionIdView = convertView
					.findViewById(R.id.chapterid);
			viewHolder.titleView = convertView
					.findViewById(R.id.title);
			convertView.setTag(viewHolder);
		} else {

			viewHolder = (ResultViewHolder) convertView.getTag();
		}

		// Text, size, typeface and color are set on every call, because a recycled row still
		// carries the previous row's values.
		viewHolder.sectionIdView
				.setText(cur.getString(cur
						.getColumnIndex("sectionid")));

		viewHolder.titleView.setText(cur.getString(cur
				.getColumnIndex("title")));

		// setTextSize treats the seek value as scaled pixels; for example, 18 gives 18sp.
		viewHolder.sectionIdView.setTextSize(search.seekBar1Value);
		viewHolder.sectionIdView.setTypeface(tf);
		viewHolder.sectionIdView.setTextColor(fcolor);

		viewHolder.titleView.setTextSize(search.seekBar2Value);
		viewHolder.titleView.setTypeface(tf);
		viewHolder.titleView.setTextColor(fcolor);
		// The background is set on the whole row, so the theme color fills it beyond the text.
		convertView.setBackgroundColor(bcolor);

		return convertView;
	}

}
