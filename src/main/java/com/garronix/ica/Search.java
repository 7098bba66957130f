/*
 * List screen that searches the section table for a typed keyword and opens the section a user
 * taps. onCreate opens a writable database, looks up the search field and list, and attaches an
 * editor-action listener and a swipe listener. search runs the query into searchCursor and then
 * posts an empty message to a handler holding this activity. onListItemClick starts SectionPage
 * with the tapped row's _id and the keyword, but only while itemClickEnabled is true. The options
 * menu mirrors the other screens' ids and targets.
 */
package com.garronix.ica;

import android.app.AlertDialog;
import android.app.ListActivity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputType;
import android.text.method.DigitsKeyListener;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ListView;

import java.lang.reflect.Field;

public class Search extends ListActivity {
	/**
	 * onListItemClick ignores taps while this is false; this class only reads it.
	 */
	public boolean itemClickEnabled = false;
	protected String keyword;
	protected SearchResultAdapter adapter;
	protected EditText searchText;
	protected SQLiteDatabase database;
	/**
	 * searchCursor holds the result of the latest search; onDestroy closes firstCursor and
	 * secondCursor.
	 */
	protected Cursor firstCursor, secondCursor, thirdCursor, searchCursor;
	Cursor cursor;
	/**
	 * Built during construction with a reference to this activity; search sends it message 0.
	 */
	private Handler handler = new SearchResultsHandler(this);
	public ListView listView;
	ProgressDialog progressDialog;
	public int seekBar1Value, seekBar2Value, spinner2Value, spinner3Value;

	/**
	 * Uses searchText's window token, so it works only after onCreate has assigned searchText.
	 */
	public void hideKeyboard() {
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(searchText.getWindowToken(), 0);
	}

	/**
	 * Not cancelable, so the OK button is the only way to close it.
	 */
	public void showMessage(String errorString) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage(errorString)
				.setCancelable(false)
				.setPositiveButton("OK", new NoOpDialogListener(this));
		AlertDialog al = builder.create();
		al.show();
	}

	public @Override
	void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);

	}
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.search);
		// Same reflective lookup as the other screens; a missing field is ignored.
		if (!ViewConfiguration.get(this).hasPermanentMenuKey()) { // if Softmenu button needs to be added
			try { // try to add SoftMenu button
				Field windowFlags = WindowManager.LayoutParams.class
						.getField("FLAG_NEEDS_MENU_KEY");
				getWindow().addFlags(windowFlags.getInt(null));
			} catch (NoSuchFieldException e) { // Ignore if the field does not exist
			} catch (IllegalAccessException e) {
				Log.w("Optionmenus",
						"Could not access FLAG_NEEDS_MENU_KEY in addLegacyOverflowButton()",
						e);
			}

		}
		// db initialization
		DatabaseHelper dbhelper = new DatabaseHelper(this);
		// Closed in onDestroy, after the cursors.
		database = dbhelper.getWritableDatabase();
		searchText = findViewById(R.id.searchText);
		listView = findViewById(android.R.id.list);
		// A length of 0 removes the fade drawn at the list's top and bottom edges.
		listView.setFadingEdgeLength(0);
		SearchSwipeListener swipe = new SearchSwipeListener(this, Search.this);
		listView.setOnTouchListener(swipe);
		searchText.setOnEditorActionListener(new SearchEditorActionListener(this));

	}
	public boolean onCreateOptionsMenu(Menu menu) {
		SubMenu subMenu1 = menu.addSubMenu("View");
		subMenu1.add(Menu.NONE, Menu.FIRST + 8, Menu.NONE, "Sections");
		subMenu1.add(Menu.NONE, Menu.FIRST + 7, Menu.NONE, "Chapters");
		menu.add(Menu.NONE, Menu.FIRST + 1, Menu.NONE, "Jump To");
		menu.add(Menu.NONE, Menu.FIRST + 2, Menu.NONE, "Search");
		menu.add(Menu.NONE, Menu.FIRST + 5, Menu.NONE, "Settings");
		menu.add(Menu.NONE, Menu.FIRST + 3, Menu.NONE, "About Us");
		menu.add(Menu.NONE, Menu.FIRST + 4, Menu.NONE, "Help");
		menu.add(Menu.NONE, Menu.FIRST + 6, Menu.NONE, "Exit");
		return true;
	}
	protected void onDestroy() {
		// close cursors and db
		if (firstCursor != null)
			firstCursor.close();
		if (secondCursor != null)
			secondCursor.close();
		if (database != null)
			database.close();

		super.onDestroy();
		Log.i("onDestroy", "onDestroy()");
	}
	/**
	 * The cast assumes the adapter returns a Cursor moved to the tapped row. That row's _id
	 * becomes SECTION_ID, and the last searched keyword goes along as SEARCH_TEXT.
	 */
	protected void onListItemClick(ListView l, View view, int position, long id) {
		Log.i("click", Boolean.toString(itemClickEnabled));
		if (itemClickEnabled) {
			Intent intent = new Intent(this, SectionPage.class);
			Cursor cursor = (Cursor) adapter.getItem(position);
			int columnIndex;
			columnIndex = cursor.getColumnIndex("_id");
			intent.putExtra("SECTION_ID", cursor.getInt(columnIndex));
			intent.putExtra("SEARCH_TEXT", keyword);
			startActivity(intent);
		}
	}

	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle item selection
		switch (item.getItemId()) {
		case Menu.FIRST: {
			// Do nothing
			return true;
		}
		case Menu.FIRST + 1: {
			// Launch jump-to-section dialog
			AlertDialog.Builder alert = new AlertDialog.Builder(this);

			alert.setTitle("JumpTo Section:");

			// Set an EditText view to get user input
			final EditText input = new EditText(this);
			// Limits entry to letters, digits, space and hyphen, as on the other screens.
			String digits = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ1234567890 -";
			input.setKeyListener(DigitsKeyListener.getInstance(digits));
			input.setRawInputType(InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS);
			input.setHint("Ex: 29A"); // setting hint.
			alert.setView(input);

			alert.setPositiveButton("Ok", new SearchSectionDialogListener(this, input));

			alert.setNegativeButton("Cancel", new NoOpClickListener(this));

			alert.show();
			return true;
		}
		case Menu.FIRST + 2:// Do nothing, we are already on the search page
			return true;
		case Menu.FIRST + 3:
			// Launch about us activity
			startActivity(new Intent(this, AboutUs.class));
			return true;
		case Menu.FIRST + 4:
			// Launch help activity
			startActivity(new Intent(this, Help.class));
			return true;
		case Menu.FIRST + 5:
			// launch settings activity
			Intent settings = new Intent(this, Settings.class);
			// Fetched fresh before each launch so Settings opens with the current values.
			seekBar1Value = Settings.getSeekValue("seek1");
			seekBar2Value = Settings.getSeekValue("seek2");
			spinner2Value = Settings.getSpinnerValue("spinner2");
			spinner3Value = Settings.getSpinnerValue("spinner3");
			settings.putExtra("SPINNER_VALUE", spinner2Value);
			settings.putExtra("SPINNER3_VALUE", spinner3Value);
			settings.putExtra("SEEKBAR1_VALUE", seekBar1Value);
			settings.putExtra("SEEKBAR2_VALUE", seekBar2Value);
			startActivity(settings);
			return true;
		case Menu.FIRST + 6:// Exit the application
		{
			// "Yes" is handled by SearchMinimizeListener; "No" has no listener and only closes the
			// dialog.
			new AlertDialog.Builder(this)
					.setTitle("Exit")
					.setMessage("Do you want to Exit?")
					.setIcon(android.R.drawable.ic_dialog_alert)
					.setPositiveButton("Yes", new SearchMinimizeListener(this))
					.setNegativeButton("No", null).show();
			return true;
		}
		case Menu.FIRST + 7:
			// Launch chapters activity
			Intent chapters = new Intent(this, Chapters.class);
			startActivity(chapters);
			return true;
		case Menu.FIRST + 8:
			// Launch sections activity
			Intent sections = new Intent(this, Sections.class);
			startActivity(sections);
			return true;
		}

		// Unhandled ids, including the "View" submenu entry, fall through to the framework.
		return false;
	}
	// To search the database for the given keyword
	public void search(View view) {
		// Trimming makes a whitespace-only entry count as empty and go to the else branch.
		keyword = searchText.getText().toString().trim();
		if (keyword.length() > 0) {
			hideKeyboard();
			progressDialog = ProgressDialog.show(this, "",
					"Searching.. Please wait...", true);
			try {
				// Each row's title, sectionid and content are joined with spaces and matched
				// against %keyword%. For example, keyword "29A" matches a row whose sectionid is
				// "SECTION 29A". SQLite LIKE ignores ASCII case. The keyword is a bound argument,
				// so quotes in it cannot alter the SQL, but % and _ typed by the user still act as
				// wildcards. If rawQuery throws, the exception is dropped and searchCursor keeps
				// its previous value, which is null before the first search.
				searchCursor = database
						.rawQuery(
								"SELECT * FROM section WHERE  title || ' ' || sectionid || ' ' ||  content LIKE ?",
								new String[] { "%" + keyword + "%" });
			} catch (Exception e) {
			}
			// send a message to message queue to display the result(s)
			handler.sendEmptyMessage(0);
			// The query has already run on this thread, so the dialog is dismissed right away. The
			// posted message is handled only after this method returns.
			progressDialog.dismiss();
		} else {
			// An empty or all-space keyword shows a prompt instead of querying.
			Log.i("Done", "Enter Keyword to search..");
			showMessage("Enter Keyword to search!!!");
		}
	}
}
