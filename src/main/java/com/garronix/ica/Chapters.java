/*
 * Lists every chapter from the database and opens ChapterSections for the tapped chapter, passing
 * its row ID. onCreate first runs prepareDatabase and openDatabase on one DatabaseHelper. It then
 * queries the chapter table through a second helper's writable database and binds it with
 * ChapterCursorAdapter, which also receives this activity, as does the swipe listener on the list.
 * Taps act only while clickAllowed is true. The options menu matches the other screens, and
 * onDestroy closes the cursor and database.
 */
package com.garronix.ica;

import android.app.AlertDialog;
import android.app.ListActivity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.database.Cursor;
import android.database.SQLException;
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

import java.io.IOException;

public class Chapters extends ListActivity {

	protected ChapterCursorAdapter adapter;
	SQLiteDatabase database;
	Cursor cursor;
	Cursor chapterCursor;
	/**
	 * Starts false, so onListItemClick logs each tap and ignores it until this becomes true.
	 */
	public boolean clickAllowed = false;
	/**
	 * Sent unchanged as the Settings extras: colorTheme as SPINNER_VALUE, fontType as
	 * SPINNER3_VALUE, and the two sizes as SEEKBAR1_VALUE and SEEKBAR2_VALUE.
	 */
	public int chapterIdTextSize, titleTextSize, colorTheme, fontType;

	public void showMessage(String message) {

		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage(message).setCancelable(false)
				.setPositiveButton("OK", new ChaptersCancelListener(this));
		builder.create().show();

	}
	
	@Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
      
    }

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.sections);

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

		TextView path = findViewById(R.id.path);
		// The path header shows a fixed label here, unlike ChapterSections, which shows the
		// chapter ID.
		path.append("CHAPTERS");

		DatabaseHelper myDbHelper = new DatabaseHelper(Chapters.this);

		Log.i(getPackageName(), "ON CREATE!!!");

		try {
			// An IOException stops the app with an Error. A NameNotFoundException is only printed,
			// and onCreate carries on.
			myDbHelper.prepareDatabase();
		} catch (IOException ioe) {
			throw new Error("Unable to create database");
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}

		try {
			// Any SQLException is rethrown unchanged.
			myDbHelper.openDatabase();

		} catch (SQLException sqle) {
			throw sqle;

		}

		Log.i("QUERY Activity", "Select Query.......");

		// A second helper supplies the database for the query. It is kept in a field so onDestroy
		// can close it.
		database = (new DatabaseHelper(Chapters.this)).getWritableDatabase();
		// The adapter needs an _id column, and SELECT * brings it along with chapterid and title.
		cursor = database.rawQuery("SELECT * FROM chapter", null);

		ListView list = findViewById(android.R.id.list);

		/* disable fading edge */

		list.setFadingEdgeLength(0);
		list.setOnTouchListener(new ChaptersSwipeListener(this,
				this));

		// The chapterid and title columns fill the matching views of the chapters row layout.
		adapter = new ChapterCursorAdapter(this, this, R.layout.chapters,
				cursor, new String[] { "chapterid", "title" }, new int[] {
						R.id.chapterid, R.id.title });

		list.setAdapter(adapter);
		startManagingCursor(cursor);

		// Only the first helper is closed here. The cursor and database from the second helper
		// stay open for the list.
		myDbHelper.close();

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

	@Override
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
	public void onListItemClick(ListView l, View v, int position, long id) {

		Log.i("click", Boolean.toString(clickAllowed));
		if (clickAllowed) {
			Intent intent = new Intent(this, ChapterSections.class);

			Cursor cur = (Cursor) adapter.getItem(position);

			// Passes the chapter's row ID, which ChapterSections matches against chapter._id.
			intent.putExtra("CHAPTER_ID", cur.getInt(cur
					.getColumnIndex("_id")));

			startActivity(intent);
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		// Every case except default ends at return true.
		switch (item.getItemId()) {

		case 1:
			break;

		// Case 9 has no break, so after starting Sections it runs on into case 8 and returns true.
		// Case 8 on its own starts nothing, since this screen is the chapter list.
		case 9:
			startActivity(new Intent(this, Sections.class));
			case 8:
			return true;

		case 2:
			AlertDialog.Builder section_dialog = new AlertDialog.Builder(this);
			section_dialog.setTitle("JumpTo Section:");
			final EditText sectionId = new EditText(this);
			// Accepts letters in either case, digits, space and hyphen, and asks the keyboard for
			// capitals.
			sectionId.setKeyListener(DigitsKeyListener
					.getInstance("abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ1234567890 -"));
			sectionId.setRawInputType(InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS);
			sectionId.setHint("Ex: 29A");
			section_dialog.setView(sectionId);
			section_dialog.setPositiveButton("Ok", new ChaptersSectionListener(
					this, sectionId));
			section_dialog.setNegativeButton("Cancel",
					new ChaptersDismissListener(this));
			section_dialog.show();

			break;

		case 4:
			startActivity(new Intent(this, AboutUs.class));
			break;

		case 5:
			startActivity(new Intent(this, Help.class));
			break;

		case 3:

			startActivity(new Intent(this, Search.class));
			break;

		case 6:

			Intent settings = new Intent(Chapters.this, Settings.class);

			settings.putExtra("SPINNER_VALUE", colorTheme);

			settings.putExtra("SPINNER3_VALUE", fontType);

			settings.putExtra("SEEKBAR1_VALUE", chapterIdTextSize);

			settings.putExtra("SEEKBAR2_VALUE", titleTextSize);

			startActivity(settings);
			break;

		case 7:

			// Yes is handled by ChaptersExitListener. No has a null listener and only closes the
			// dialog.
			new AlertDialog.Builder(this)
					.setTitle("Exit")
					.setMessage("Do you want to Exit?")
					.setIcon(android.R.drawable.ic_dialog_alert)
					.setPositiveButton("Yes", new ChaptersExitListener(this))
					.setNegativeButton("No", null).show();
			break;

		default:
			return false;

		}

		return true;
	}

}
