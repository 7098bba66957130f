/*
 * List adapter that renders each section row of a cursor into the chapters row layout, styled by
 * current Settings values. Each getView call rereads two seek values and two spinner values from
 * Settings, stores them in shared fields of the Sections activity, and turns them into a typeface
 * plus text and background colours. Row TextViews are cached in a SectionViewHolder on the view
 * tag. The cursor must provide sectionid and title columns.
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

public class SectionsCursorAdapter extends SimpleCursorAdapter {

	private LayoutInflater inflater;
	private Context context;
	/**
	 * Activity whose size, theme and typeface fields are overwritten on every row render.
	 */
	final  Sections sections ;
	@SuppressWarnings("deprecation")
	public SectionsCursorAdapter(Sections sections,Context context, int layout, Cursor c,
			String[] from, int[] to) {
		super(context, layout, c, from, to);

		this.sections =sections;
		this.context = context;

		this.inflater = (LayoutInflater) this.context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public View getView(int pos, View inView, ViewGroup parent) {
		SectionViewHolder holder;
		Log.i("getView","vicky getView");
		Typeface typeface = null;
		int textColor = Color.WHITE;
		int backgroundColor = Color.BLACK;
		// Values are read per row, so each render reflects whatever Settings returns at that
		// moment.
		sections.idTextSize = Settings.getSeekValue("seek1");
		sections.titleTextSize =Settings.getSeekValue("seek2");
		sections.colorTheme = Settings.getSpinnerValue("spinner2");
		sections.typefaceIndex = Settings.getSpinnerValue("spinner3");
		Log.i("SEEK1 VALUE",Integer.toString(sections.idTextSize));
		Log.i("SEEK2 VALUE",Integer.toString(sections.titleTextSize));
		Log.i("SPINNER VALUE",Integer.toString(sections.colorTheme));
		Log.i("SPINNER3 VALUE",Integer.toString(sections.typefaceIndex));
		// Indexes 0 to 4 pick a typeface; any other index leaves typeface null when it reaches
		// setTypeface.
		if(sections.typefaceIndex == 0)
			typeface = Typeface.DEFAULT;
		else if(sections.typefaceIndex== 1)
			typeface = Typeface.DEFAULT_BOLD;
		else if(sections.typefaceIndex== 2)
			typeface = Typeface.MONOSPACE;
		else if(sections.typefaceIndex== 3)
			typeface = Typeface.SANS_SERIF;
		else if(sections.typefaceIndex== 4)
			typeface = Typeface.SERIF;
		// Theme 0 is white text on black and theme 1 black on white; any other value makes both
		// fully transparent.
		if(sections.colorTheme == 0){
			textColor = Color.WHITE;
			backgroundColor = Color.BLACK;
		} else if(sections.colorTheme == 1){
			textColor = Color.BLACK;
			backgroundColor = Color.WHITE;
		} else {
			textColor = Color.TRANSPARENT;
			backgroundColor = Color.TRANSPARENT;
		}
		Log.i("POS",Integer.toString(pos));
		// getItem returns the adapter's cursor moved to position pos, so the reads below come from
		// that row.
		Cursor c = (Cursor) getItem(pos);
		Log.i("RES", c.getString(c.getColumnIndex("sectionid")));
		// Only newly inflated rows get a SectionViewHolder tag, so a recycled view must come from
		// this adapter; rows always use R.layout.chapters, not the constructor's layout.
		if (inView == null) {
			Log.i("View", "Inside View Null");
			inView = inflater.inflate(R.layout.chapters, null);

			holder = new SectionViewHolder();
			holder.chapterIdView = inView.findViewById(R.id.chapterid);
			holder.titleView = inView.findViewById(R.id.title);
			inView.setTag(holder);
		} else {
			holder = (SectionViewHolder) inView.getTag();
		}

		holder.chapterIdView.setText(c.getString(c.getColumnIndex("sectionid")));
		holder.titleView.setText(c.getString(c.getColumnIndex("title")));
		// setTextSize treats the seek value as scaled pixels, so 18 gives 18sp text.
		holder.chapterIdView.setTextSize(sections.idTextSize);
		holder.chapterIdView.setTypeface(typeface);
		holder.chapterIdView.setTextColor(textColor);
		holder.titleView.setTextSize(sections.titleTextSize);
		holder.titleView.setTypeface(typeface);
		holder.titleView.setTextColor(textColor);
		inView.setBackgroundColor(backgroundColor);
		return inView;
	}


}
