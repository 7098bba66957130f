/*
 * Lists the sections of one chapter, chosen by the CHAPTER_ID extra, and opens a section page when
 * a row is tapped. onCreate queries the sections joined to their chapter and shows the chapter's
 * chapterid in the path header. It binds the rows through ChapterSectionsCursorAdapter, which also
 * receives this activity, as does the swipe listener on the list. Taps act only while clickAllowed
 * is true. The options menu matches the other screens, and the database opened here is closed in
 * onDestroy.
 */
package com.garronix.ica;

import android.app.AlertDialog;
import android.app.ListActivity;
import android.content.Intent;
import android.content.res.Configuration;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.text.InputType;
import android.text.method.DigitsKeyListener;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

public class ChapterSections extends ListActivity {
	/**
	 * Kept so onListItemClick can fetch the cursor row for a tapped position.
	 */
	protected ChapterSectionsCursorAdapter adapter;
	SQLiteDatabase database;
	private Cursor sectionCursor;
	Cursor cursor;
	protected int chapterId;
	/**
	 * Starts false, so list taps do nothing until it is set to true.
	 */
	public boolean clickAllowed = false;
	/**
	 * The row adapter copies these from Settings on each row it draws. They are passed as they
	 * stand when Settings is opened.
	 */
	public int idTextSize, titleTextSize, colorTheme, typefaceIndex;

	/**
	 * Non-cancelable, so only OK, handled by ChapterSectionsCancelListener, closes it.
	 */
	public void showMessage(String message) {

		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage(message).setCancelable(false)
				.setPositiveButton("OK", new ChapterSectionsCancelListener(this));
		builder.create().show();

	}
	
	@Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
      
    }

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.sections);

		// Without a hardware menu key, the menu-key window flag is added through a reflective
		// lookup. The lookup is skipped quietly where the constant does not exist.
		if (!ViewConfiguration.get(this).hasPermanentMenuKey()) {
			try {
				getWindow().addFlags(
						WindowManager.LayoutParams.class.getField(
								"FLAG_NEEDS_MENU_KEY").getInt(null));
			} catch (NoSuchFieldException e) {
				// Ignore since this field may not exist
			} catch (IllegalAccessException e) {
				Log.w("Optionmenus",
						"Could not access FLAG_NEEDS_MENU_KEY in addLegacyOverflowButton()",
						e);
			}
		}

		
		Intent chapterintent = getIntent();

		// With no extra the ID is 0. It is matched against chapter._id, the row ID that Chapters
		// passes, not against the chapterid text.
		chapterId = chapterintent.getIntExtra("CHAPTER_ID", 0);

		database = (new DatabaseHelper(ChapterSections.this))
				.getWritableDatabase();

		// Joins the two tables on the chapterid text they share and filters by the chapter's row
		// ID. Each row carries section._id for clicks, sectionid and title for display, and
		// chapterid for the header.
		String query = "select section._id,section.sectionid,section.title,section.chapterid from chapter join section ON chapter.chapterid = section.chapterid where  chapter._id = ?";
		// rawQuery takes its arguments as strings, so the int is turned into one; for example,
		// chapter 3 gives "3".
		String[] args = new String[] { "" + chapterId };

		sectionCursor = database.rawQuery(query, args);

		Log.i("cursor count:", Integer.toString(sectionCursor.getCount()));
		// The header reads the first row, so this expects the chapter to have at least one
		// section.
		sectionCursor.moveToFirst();

		TextView path = findViewById(R.id.path);
		// Every row has the same chapterid, so the first row names the chapter.
		path.append(sectionCursor.getString(sectionCursor
				.getColumnIndex("chapterid")));

		ListView list = findViewById(android.R.id.list);

		/* disable fading edge */

		list.setFadingEdgeLength(0);
		list.setOnTouchListener(new ChapterSectionsSwipeListener(this, this));

		// Section IDs go into the view named chapterid because the chapters row layout is reused
		// for sections.
		adapter = new ChapterSectionsCursorAdapter(this, this,
				R.layout.chapters, sectionCursor, new String[] { "sectionid",
						"title" }, new int[] { R.id.chapterid, R.id.title });

		list.setAdapter(adapter);

		// From here the activity deactivates, requeries and finally closes this cursor in step
		// with its own lifecycle.
		startManagingCursor(sectionCursor);

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {

		SubMenu sub = menu.addSubMenu("View");
		sub.add(0, 9, 0, "Sections");
		sub.add(0, 8, 0, "Chapters");

		menu.add(0, 2, 0, "Jump To");
		menu.add(0, 3, 0, "Search");
		menu.add(0, 6, 0, "Settings");
		menu.add(0, 4, 0, "About Us");
		menu.add(0, 5, 0, "Help");
		menu.add(0, 7, 0, "Exit");
		return true;
	}

	protected void onDestroy() {

		if (cursor != null) {
			cursor.close();
		}
		
		if (database != null) {
			database.close();
		}

		super.onDestroy();
		Log.i("onDestroy", "onDestroy()");

	}

	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {

		// Taps are ignored while clickAllowed is false.
		if (clickAllowed) {
			Intent intent = new Intent(this, SectionPage.class);

			// getItem moves the adapter's cursor to the tapped row and returns it. The _id read
			// here is that section's row ID, which is sent as SECTION_ID.
			Cursor cur = (Cursor) adapter.getItem(position);

			intent.putExtra("SECTION_ID", cur.getInt(cur
					.getColumnIndex("_id")));

			startActivity(intent);
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		// Cases that break reach return true, the other handled cases return true directly, and
		// unknown IDs return false.
		switch (item.getItemId()) {

		case 1:
			break;

		case 9:

			Intent section = new Intent(ChapterSections.this, Sections.class);
			startActivity(section);

			break;

		case 8:

			Intent chapter = new Intent(ChapterSections.this, Chapters.class);
			startActivity(chapter);
			return true;

		case 2:
			AlertDialog.Builder section_dialog = new AlertDialog.Builder(this);
			section_dialog.setTitle("JumpTo Section:");
			final EditText sectionId = new EditText(this);
			// Unlike the other screens, only capital letters and digits are accepted here, with no
			// space or hyphen.
			sectionId.setKeyListener(DigitsKeyListener
					.getInstance("ABCDEFGHIJKLMNOPQRSTUVWXYZ1234567890"));
			sectionId.setRawInputType(InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS);
			sectionId.setHint("Ex: 29A");
			section_dialog.setView(sectionId);
			section_dialog.setPositiveButton("Ok",
					new ChapterSectionsSectionListener(this, sectionId));
			section_dialog.setNegativeButton("Cancel",
					new ChapterSectionsDismissListener(this));
			section_dialog.show();

			break;

		case 4:
			startActivity(new Intent(this, AboutUs.class));
			return true;

		case 5:
			startActivity(new Intent(this, Help.class));
			return true;

		case 3:
			Intent search = new Intent(ChapterSections.this, Search.class);
			startActivity(search);
			return true;

		case 6:

			Intent settings = new Intent(ChapterSections.this, Settings.class);

			// The keys match those the other screens send: SPINNER_VALUE carries the theme,
			// SPINNER3_VALUE the typeface, and the two SEEKBAR keys the ID and title text sizes.
			settings.putExtra("SPINNER_VALUE", colorTheme);

			settings.putExtra("SPINNER3_VALUE", typefaceIndex);

			settings.putExtra("SEEKBAR1_VALUE", idTextSize);

			settings.putExtra("SEEKBAR2_VALUE", titleTextSize);

			startActivity(settings);
			return true;

		case 7:

			// Yes is handled by ChapterSectionsExitListener. No has a null listener and only
			// closes the dialog.
			new AlertDialog.Builder(this)
					.setTitle("Exit")
					.setMessage("Do you want to Exit?")
					.setIcon(android.R.drawable.ic_dialog_alert)
					.setPositiveButton("Yes",
							new ChapterSectionsExitListener(
									this)).setNegativeButton("No", null)
					.show();
			return true;

		default:
			return false;

		}

		return true;
	}

}
