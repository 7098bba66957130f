/*
 * Shows a bundled HTML page in a zoomable WebView and offers the same options menu as the chapter
 * and section screens. Each menu ID leads to another screen, a jump-to-section dialog, the
 * settings screen or an exit prompt. onCreate opens a writable database through DatabaseHelper,
 * which onDestroy closes. It also attaches a swipe listener that receives this activity for its
 * touch handling.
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
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.EditText;

public class AboutUs extends Activity {

	SQLiteDatabase database;
	Cursor cursor;
	public int seekBar1Value, seekBar2Value, spinnerValue, spinner3Value;

	/**
	 * Shows a modal message. setCancelable(false) stops the back key from dismissing it, so only
	 * the OK button, handled by AboutUsCancelListener, closes it.
	 */
	public void showMessage(String message) {

		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage(message).setCancelable(false)
				.setPositiveButton("OK", new AboutUsCancelListener(this));
		builder.create().show();

	}

	@Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
      
    }
	
	
	
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.about_us);

		// On devices without a hardware menu key, FLAG_NEEDS_MENU_KEY is looked up by name through
		// reflection and added to the window. Where the constant does not exist, the lookup throws
		// NoSuchFieldException and nothing is added.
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

		WebView webview = findViewById(R.id.aboutus);
		// Starts zoomed out at the FAR density and enables both pinch zoom and the on-screen zoom
		// controls.
		webview.getSettings().setDefaultZoom(WebSettings.ZoomDensity.FAR);
		webview.getSettings().setSupportZoom(true);
		webview.getSettings().setBuiltInZoomControls(true);

		// Kept in a field so onDestroy can close it.
		database = (new DatabaseHelper(AboutUs.this)).getWritableDatabase();
		webview.setOnTouchListener(new AboutUsSwipeListener(this, this));
		// The page is read from the Files folder of the app's assets.
		webview.loadUrl("file:///android_asset/Files/aboutus.htm");

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {

		// onOptionsItemSelected switches on the item IDs set here: 9 Sections, 8 Chapters, 2 Jump
		// To, 3 Search, 6 Settings, 4 About Us, 5 Help and 7 Exit.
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

		if (database != null) {
			database.close();
		}
		super.onDestroy();

	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		// Cases that break (1, 9, 8 and 2) reach the final return true. Unknown IDs return false,
		// so the system may handle them.
		switch (item.getItemId()) {

		case 1:
			break;

		case 9:
			startActivity(new Intent(this, Sections.class));

			break;

		case 8:
			startActivity(new Intent(this, Chapters.class));
			break;

		case 2:
			AlertDialog.Builder section_dialog = new AlertDialog.Builder(this);
			section_dialog.setTitle("JumpTo Section:");
			final EditText sectionId = new EditText(this);
			// Accepts letters in either case, digits, space and hyphen, and asks the keyboard for
			// capitals. The OK listener receives the field so it can read the typed section.
			sectionId.setKeyListener(DigitsKeyListener
					.getInstance("abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ1234567890 -"));
			sectionId.setRawInputType(InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS);

			sectionId.setHint("Ex: 29A");
			section_dialog.setView(sectionId);
			section_dialog.setPositiveButton("Ok", new AboutUsSectionListener(
					this, sectionId));
			section_dialog.setNegativeButton("Cancel",
					new AboutUsDismissListener(this));
			section_dialog.show();

			break;

		// This screen is already About Us, so the item is consumed without starting anything.
		case 4:
			return true;

		case 5:
			startActivity(new Intent(this, Help.class));
			return true;

		case 3:
			Intent search = new Intent(AboutUs.this, Search.class);
			startActivity(search);
			return true;

		case 6:

			Intent settings = new Intent(AboutUs.this, Settings.class);

			// The values are read from the static getters on Settings at the moment of the tap and
			// sent as four int extras. They are also kept in this activity's public fields.
			seekBar1Value = Settings.getSeekValue("seek1");
			seekBar2Value = Settings.getSeekValue("seek2");
			spinnerValue = Settings.getSpinnerValue("spinner2");
			spinner3Value = Settings.getSpinnerValue("spinner3");

			settings.putExtra("SPINNER_VALUE", spinnerValue);

			settings.putExtra("SPINNER3_VALUE", spinner3Value);

			settings.putExtra("SEEKBAR1_VALUE", seekBar1Value);

			settings.putExtra("SEEKBAR2_VALUE", seekBar2Value);

			startActivity(settings);
			return true;

		case 7:

			// Yes is handled by AboutUsExitListener. No has a null listener, so it only closes the
			// dialog.
			new AlertDialog.Builder(this)
					.setTitle("Exit")
					.setMessage("Do you want to Exit?")
					.setIcon(android.R.drawable.ic_dialog_alert)
					.setPositiveButton("Yes", new AboutUsExitListener(this))
					.setNegativeButton("No", null).show();

			return true;

		default:
			return false;

		}

		return true;
	}

}
