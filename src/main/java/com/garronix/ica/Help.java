/*
 * Shows the bundled HTML help page in a WebView and serves as one hub of the app's shared options
 * menu. onCreate loads the page and attaches a swipe listener to the WebView. It also opens a
 * writable database, which onDestroy later closes. Each menu item is created with an id offset
 * from Menu.FIRST, and onOptionsItemSelected switches on the same offsets to start another
 * activity or show a dialog. For Settings, the current values are fetched from Settings' static
 * getters and passed along as intent extras.
 */
package com.garronix.ica;

import android.app.Activity;
import android.app.AlertDialog;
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
import android.view.ViewConfiguration;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.EditText;

import java.lang.reflect.Field;

//help activity
//shows HTML help file
public class Help extends Activity {
	/**
	 * Copies of the settings values, refreshed each time the Settings item is chosen and then sent
	 * as extras.
	 */
	public int seekBar1Value,seekBar2Value,spinner2Value,spinner3Value;
	public @Override
	void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.help); // set layout for this activity

		// FLAG_NEEDS_MENU_KEY is looked up by name through reflection rather than referenced
		// directly. If the platform lacks the field, NoSuchFieldException is swallowed and the
		// activity simply carries on without the legacy menu button.
		if(!ViewConfiguration.get(this).hasPermanentMenuKey()) //if Softmenu button needs to be added
		{ //if physical menu button is not available
			try { //try to add SoftMenu button
				Field windowFlags = WindowManager.LayoutParams.class.getField("FLAG_NEEDS_MENU_KEY");
				getWindow().addFlags(windowFlags.getInt(null));
			} catch (NoSuchFieldException e) { // Ignore if the field does not exist
			} catch (IllegalAccessException e) {
				Log.w("Optionmenus", "Could not access FLAG_NEEDS_MENU_KEY in addLegacyOverflowButton()", e);
			} 
		}
		WebView helpView = findViewById(R.id.help); // get help HTML element
		DatabaseHelper dbhelper = new DatabaseHelper(this); // database instance
		// Kept in a field so onDestroy can close it; each Help instance opens its own connection.
		database = dbhelper.getWritableDatabase(); //get database
		helpView.setOnTouchListener(new HelpSwipeListener(this,Help.this)); //set onSwipelistener to webview

		helpView.loadUrl("file:///android_asset/Files/help.htm"); // load HTML file		
	}
	/**
	 * The ids here must match the cases in onOptionsItemSelected. Sections (+8) and Chapters (+7)
	 * sit inside the "View" submenu. No item added here uses Menu.FIRST itself.
	 */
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
	/**
	 * The dialog is not cancelable, so only the OK button, handled by HelpCancelListener, closes
	 * it.
	 */
	public void showMessage(String errorString)
	{
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage(errorString)
		.setCancelable(false)
		.setPositiveButton("OK",new HelpCancelListener(this));	
		AlertDialog al=builder.create();
		al.show(); 
	}
	/**
	 * The null check covers an onCreate that stopped before the database was assigned.
	 */
	protected void onDestroy() {
		if (database != null)
			database.close();
		super.onDestroy();
		Log.i("onDestroy", "onDestroy()");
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
			// DigitsKeyListener accepts only these characters: letters, digits, space and hyphen.
			// This is enough for entries like "29A".
			String digits="abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ1234567890 -";
			input.setKeyListener(DigitsKeyListener.getInstance(digits));
			// Asks the soft keyboard for capitals; lowercase is still accepted by the key listener
			// above.
			input.setRawInputType(InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS);
			input.setHint("Ex: 29A"); //setting hint.
			alert.setView(input);

			// The listener gets the EditText so it can read the entry when Ok is pressed.
			alert.setPositiveButton("Ok", new HelpSectionDialogListener(this,input));

			alert.setNegativeButton("Cancel", new HelpNeutralListener(this));

			alert.show();
			return true;
		}
		case Menu.FIRST + 2: {
			// Launch search activity
			startActivity(new Intent(this, Search.class));
			return true;
		}
		case Menu.FIRST + 3:
			startActivity(new Intent(this, AboutUs.class));
			return true;
		// This item opens Help, which is already showing, so it is only consumed.
		case Menu.FIRST + 4:
			// Do nothing
			return true;
		case Menu.FIRST + 5:
			// launch settings activity
			Intent settings = new Intent(this, Settings.class);
			// Values are read fresh on each launch so the Settings screen opens with the current
			// ones.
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
			// Passing null for "No" means that button only closes the dialog.
			new AlertDialog.Builder(this)
			.setTitle("Exit")
			.setMessage("Do you want to Exit?")
			.setIcon(android.R.drawable.ic_dialog_alert)
			.setPositiveButton("Yes", new HelpExitDialogListener(this))
			.setNegativeButton("No", null)							
			.show();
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
		// Returning false leaves unhandled ids, such as the "View" submenu entry, to the
		// framework's default handling.
		return false;
	}
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}
	/**
	 * Assigned in onCreate and closed in onDestroy.
	 */
	SQLiteDatabase database;
	Cursor cursor;
}
