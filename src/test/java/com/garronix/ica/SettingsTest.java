/*
 * Checks the round trip of the display choices. Settings opens with four values as extras, its
 * spinners and seek bars record the choices, a list drawn afterwards applies them to text size,
 * typeface, text colour and row background, and the next Settings intent carries them back.
 * Because Settings keeps these values in static fields, each test resets them afterwards.
 */
package com.garronix.ica;

import static com.garronix.ica.UserActions.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 10: Settings opens with the current values, and the choices made there show in the rows of
 * the next list drawn and go back to Settings from its menu.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

	@After
	public void restoreSettings() {
		restoreDefaultSettings();
	}

	static String values(Intent settings) {
		// Joins the colour spinner, font spinner and two seek bar values in that order, with -1
		// for any missing extra.
		return settings.getIntExtra("SPINNER_VALUE", -1) + " " + settings.getIntExtra("SPINNER3_VALUE", -1)
				+ " " + settings.getIntExtra("SEEKBAR1_VALUE", -1) + " " + settings.getIntExtra("SEEKBAR2_VALUE", -1);
	}

	@Test
	public void choicesShowInTheNextListAndReturnToSettings() {
		Chapters chapters = startAfterChapters(Chapters.class);
		chooseMenu(chapters, "Settings");
		Intent opened = nextStarted(chapters);
		assertEquals(Settings.class.getName(), opened.getComponent().getClassName());
		// Defaults on a fresh start: the first colour, the first font, and sizes 15 and 14.
		assertEquals("0 0 15 14", values(opened));

		Settings settings = start(Settings.class, opened);
		Spinner colours = (Spinner) settings.findViewById(R.id.spinner2);
		Spinner fonts = (Spinner) settings.findViewById(R.id.spinner3);
		assertEquals("White", colours.getAdapter().getItem(1));
		assertEquals("SERIF", fonts.getAdapter().getItem(4));
		assertEquals("Chapter/Section Name's text size : 15",
				((TextView) settings.findViewById(R.id.seekbar1textProgress)).getText().toString());

		colours.setSelection(1);
		fonts.setSelection(4);
		((SeekBar) settings.findViewById(R.id.seekBar1)).setProgress(22);
		((SeekBar) settings.findViewById(R.id.seekBar2)).setProgress(11);
		// Idling lets the spinner and seek bar callbacks run, which write the choices into
		// Settings' static fields.
		idle();
		assertEquals("Chapter/Section Title's text size : 11",
				((TextView) settings.findViewById(R.id.seekbar2textProgress)).getText().toString());

		Sections sections = start(Sections.class);
		View row = sections.getListView().getChildAt(0);
		TextView id = (TextView) row.findViewById(R.id.chapterid);
		TextView title = (TextView) row.findViewById(R.id.title);
		float sp = sections.getResources().getDisplayMetrics().scaledDensity;
		// Seek bar progress is applied as a size in sp, so 22 becomes 22 times the scaled density
		// in pixels.
		assertEquals(22 * sp, id.getTextSize(), 0.01);
		assertEquals(11 * sp, title.getTextSize(), 0.01);
		assertSame(Typeface.SERIF, id.getTypeface());
		assertSame(Typeface.SERIF, title.getTypeface());
		// Colour choice 1, White, gives the row a white background and black text.
		assertEquals(Color.BLACK, id.getCurrentTextColor());
		assertEquals(Color.WHITE, ((ColorDrawable) row.getBackground()).getColor());

		chooseMenu(sections, "Settings");
		assertEquals("1 4 22 11", values(nextStarted(sections)));
	}

	@Test
	public void spinnersShowTheValuesPassedIn() {
		// The static fields are set to other values first. The assertions then show that the
		// passed extras win when Settings opens, and getSpinnerValue reports 0 and 2.
		Settings.spinner2Value = 1;
		Settings.spinner3Value = 4;
		Intent passed = new Intent().putExtra("SPINNER_VALUE", 0).putExtra("SPINNER3_VALUE", 2)
				.putExtra("SEEKBAR1_VALUE", 15).putExtra("SEEKBAR2_VALUE", 14);
		Settings settings = startAfterChapters(Settings.class, passed);
		assertEquals(0, ((Spinner) settings.findViewById(R.id.spinner2)).getSelectedItemPosition());
		assertEquals(2, ((Spinner) settings.findViewById(R.id.spinner3)).getSelectedItemPosition());
		assertEquals(0, Settings.getSpinnerValue("spinner2"));
		assertEquals(2, Settings.getSpinnerValue("spinner3"));
	}
}
