/*
 * List adapter that renders each section row of a cursor into the chapters row layout, styled by
 * the current Settings values. On every getView call it rereads two seek values and two spinner
 * values from Settings, writes them into shared fields of the ChapterSections activity, and maps
 * them to a typeface and to text and background colours. The row's TextViews are cached in a
 * ChapterSectionViewHolder on the view tag. The cursor must provide sectionid and title columns.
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

public class ChapterSectionsCursorAdapter extends SimpleCursorAdapter {

	private LayoutInflater inflater;
	private Context context;
	/**
	 * Activity whose size, theme and typeface fields are overwritten on every row render.
	 */
	final  ChapterSections chapterSections ;
	@SuppressWarnings("deprecation")
	public ChapterSectionsCursorAdapter(ChapterSections chapterSections,Context context, int layout, Cursor c,
			String[] from, int[] to) {
		super(context, layout, c, from, to);

		this.chapterSections =chapterSections;
		this.context = context;

		// Inflater is fetched once from the given context and reused for every new row.
		this.inflater = (LayoutInflater) this.context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public View getView(int pos, View inView, ViewGroup parent) {
		ChapterSectionViewHolder holder;

		Typeface typeface = null;
		int textColor = Color.WHITE;
		int backgroundColor = Color.BLACK;
		// Settings are read per row rather than once in the constructor, so each render uses
		// whatever values Settings returns at that moment.
		chapterSections.idTextSize = Settings.getSeekValue("seek1");
		chapterSections.titleTextSize =Settings.getSeekValue("seek2");
		chapterSections.colorTheme = Settings.getSpinnerValue("spinner2");
		chapterSections.typefaceIndex = Settings.getSpinnerValue("spinner3");
		Log.i("SEEK1 VALUE",Integer.toString(chapterSections.idTextSize));
		Log.i("SEEK2 VALUE",Integer.toString(chapterSections.titleTextSize));
		Log.i("SPINNER VALUE",Integer.toString(chapterSections.colorTheme));
		Log.i("SPINNER3 VALUE",Integer.toString(chapterSections.typefaceIndex));
		// Indexes 0 to 4 pick a typeface; any other index leaves typeface null when it reaches
		// setTypeface.
		if(chapterSections.typefaceIndex == 0)
			typeface = Typeface.DEFAULT;
		else if(chapterSections.typefaceIndex== 1)
			typeface = Typeface.DEFAULT_BOLD;
		else if(chapterSections.typefaceIndex== 2)
			typeface = Typeface.MONOSPACE;
		else if(chapterSections.typefaceIndex== 3)
			typeface = Typeface.SANS_SERIF;
		else if(chapterSections.typefaceIndex== 4)
			typeface = Typeface.SERIF;
		// Theme 0 is white text on black and theme 1 black on white; any other value makes both
		// fully transparent.
		if(chapterSections.colorTheme == 0){
			textColor = Color.WHITE;
			backgroundColor = Color.BLACK;
		} else if(chapterSections.colorTheme == 1){
			textColor = Color.BLACK;
			backgroundColor = Color.WHITE;
		} else {
			textColor = Color.TRANSPARENT;
			backgroundColor = Color.TRANSPARENT;
		}
		Log.i("POS",Integer.toString(pos));
		// getItem returns the adapter's cursor moved to position pos, so the column reads below
		// come from that row.
		Cursor c = (Cursor) getItem(pos);
		Log.i("RES", c.getString(c.getColumnIndex("sectionid")));
		// Only a new row inflates and tags a holder, so a reused view must carry a
		// ChapterSectionViewHolder tag. getView inflates R.layout.chapters itself, so the layout
		// given to the constructor is not used for rows.
		if (inView == null) {
			Log.i("View", "Inside View Null");
			inView = inflater.inflate(R.layout.chapters, null);

			holder = new ChapterSectionViewHolder();
			holder.chapterIdView = inView.findViewById(R.id.chapterid);
			holder.titleView = inView.findViewById(R.id.title);
			inView.setTag(holder);
		} else {
			holder = (ChapterSectionViewHolder) inView.getTag();
		}

		holder.chapterIdView.setText(c.getString(c.getColumnIndex("sectionid")));
		holder.titleView.setText(c.getString(c.getColumnIndex("title")));
		// setTextSize treats the seek value as scaled pixels, so a value of 18 gives 18sp text.
		holder.chapterIdView.setTextSize(chapterSections.idTextSize);
		holder.chapterIdView.setTypeface(typeface);
		holder.chapterIdView.setTextColor(textColor);
		holder.titleView.setTextSize(chapterSections.titleTextSize);
		holder.titleView.setTypeface(typeface);
		holder.titleView.setTextColor(textColor);
		inView.setBackgroundColor(backgroundColor);
		return inView;
	}





}
