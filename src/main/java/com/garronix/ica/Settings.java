/*
 * Holds the display settings, which are a colour theme, a typeface and two text sizes, in public
 * static fields that other screens read through getSeekValue and getSpinnerValue. Each launch
 * overwrites these fields from intent extras, with 0 for any missing extra, and then builds two
 * spinners and two seek bars from them. Moving a seek bar writes its value straight back to the
 * matching static field and updates its label, so a new value holds once it changes. The options
 * menu opens the app's other screens; choosing Settings again does nothing.
 */
package com.garronix.ica;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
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
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class Settings extends Activity implements SeekBar.OnSeekBarChangeListener {
	private Spinner colorSpinner, fontSpinner;
	private SeekBar seekBar1;
	private SeekBar seekBar2;
	private TextView seekBar1Label;
	private TextView seekBar2Label;
	SQLiteDatabase database;
	Cursor cursor;
	public static int spinner2Value;
	public static int spinner3Value;
	/**
	 * 15 and 14 are the text sizes used before this screen first opens; the spinner values start
	 * at 0.
	 */
	public static int seekBar1Value = 15;
	public static int seekBar2Value = 14;
	 
	public static int getSeekValue(String seekBar)
	{
		// The key "seek1" maps to seekBar1Value and "seek2" to seekBar2Value; any other key gives
		// 0.
		if(seekBar =="seek1")
		{
			return seekBar1Value;
		}
		else if(seekBar =="seek2")
		{
			return seekBar2Value;
		}
		else 
			return 0;
	}
	
	public static int getSpinnerValue(String spinnerID)
	{
		// The key "spinner2" maps to the colour index and "spinner3" to the typeface index; any
		// other key gives 0.
		if(spinnerID =="spinner2")
		{
			return spinner2Value;
		}
		else if(spinnerID =="spinner3")
		{
			return spinner3Value;
		}
		else 
			return 0;
	}
	public void setupColorSpinner()
	{
	    colorSpinner = findViewById(R.id.spinner2);
	    List<String> list = new ArrayList<String>();
	    // List order sets the stored index: 0 is Black, 1 is White.
	    list.add("Black");
	    list.add("White");
	    
	    ArrayAdapter<String> colorSpinnerArrayAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, list);
	    colorSpinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
	    colorSpinner.setAdapter(colorSpinnerArrayAdapter);
	    // The spinner opens on the stored colour index, so that index must stay below the list
	    // size of two.
	    colorSpinner.setSelection(spinner2Value);
	    colorSpinner.setOnItemSelectedListener(new ColorSpinnerSelectionListener(Settings.this));
	}
  
	
	public void showMessage(String message) {
	    AlertDialog.Builder builder = new AlertDialog.Builder(this);
	    builder.setMessage(message)
	       .setCancelable(false)
	       .setPositiveButton("OK", new SettingsCancelListener(Settings.this));
	    AlertDialog alert = builder.create();
	    alert.show();
	}

	public void setupFontSpinner() {
	    fontSpinner = findViewById(R.id.spinner3);
	    List<String> list = new ArrayList<String>();
	    // Indices 0 to 4 run from DEFAULT to SERIF, and spinner3Value must be one of them.
	    list.add("DEFAULT");
	    list.add("DEFAULT_BOLD");
	    list.add("MONOSPACE");
	    list.add("SANS_SERIF");
	    list.add("SERIF");
	    ArrayAdapter<String> fontSpinnerArrayAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, list);
	    fontSpinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
	    fontSpinner.setAdapter(fontSpinnerArrayAdapter);
	    fontSpinner.setSelection(spinner3Value);
	    fontSpinner.setOnItemSelectedListener(new FontSpinnerSelectionListener(Settings.this));
	}
	
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.settings);
		
		 if(!ViewConfiguration.get(this).hasPermanentMenuKey()) {
			    try {
			        Field menuKeyFlag = WindowManager.LayoutParams.class.getField("FLAG_NEEDS_MENU_KEY");
			        int flags = menuKeyFlag.getInt(null);
			        getWindow().addFlags(flags);
			    } catch (NoSuchFieldException e) {
			        //Nothing to do
			    } catch (IllegalAccessException e) {
			        Log.w("Optionmenus", "Could not access FLAG_NEEDS_MENU_KEY in addLegacyOverflowButton()", e);
			    }
			}
     	// The database is opened here and closed in onDestroy.
     	database = new DatabaseHelper(this).getWritableDatabase();
     	// A missing extra sets that setting to 0, so a launch without extras resets the text sizes
     	// from 15 and 14 to 0.
     	spinner2Value = getIntent().getIntExtra("SPINNER_VALUE",0);
     	seekBar1Value = getIntent().getIntExtra("SEEKBAR1_VALUE",0);
     	seekBar2Value = getIntent().getIntExtra("SEEKBAR2_VALUE",0);
     	spinner3Value = getIntent().getIntExtra("SPINNER3_VALUE",0);
        // The spinners are set up after the extras are read, so they show this launch's values,
        // as the seek bars below do.
        setupColorSpinner();
        setupFontSpinner();
     	Log.i("Get spinnerValue",Integer.toString(spinner2Value));
     	Log.i("Get seekbar1Value",Integer.toString(seekBar1Value));
     	Log.i("Get seekbar2Value",Integer.toString(seekBar2Value));
        seekBar1=findViewById(R.id.seekBar1);
     	 // setProgress runs before the listener is attached, so the initial value does not go
     	 // through onProgressChanged.
     	 seekBar1.setProgress(seekBar1Value);	
     	seekBar1.setOnSeekBarChangeListener(this); 
        
     	seekBar2=findViewById(R.id.seekBar2);
     	 seekBar2.setProgress(seekBar2Value);	
     	 seekBar2.setOnSeekBarChangeListener(this); 	
     	 
     	 seekBar1Label = findViewById(R.id.seekbar1textProgress);
     	 seekBar1Label.setText("Chapter/Section Name's text size : " + seekBar1Value);
     	 // Both labels use a fixed text size of 18, whatever the chosen sizes are.
     	 seekBar1Label.setTextSize(18);
     	 
     	 seekBar2Label = findViewById(R.id.seekbar2textProgress);
     	 seekBar2Label.setText("Chapter/Section Title's text size : " + seekBar2Value); 
     	 seekBar2Label.setTextSize(18);
  }
    
  
    /* (non-Javadoc)
     * @see android.app.Activity#onCreateOptionsMenu(android.view.Menu)
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
      SubMenu sub=menu.addSubMenu("View");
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
    public boolean onOptionsItemSelected(MenuItem item) {
    	// intent stays null only on paths that return before startActivity.
    	Intent intent = null;
      // Cases 3, 4, 5, 8 and 9 only choose a target and break to the shared startActivity below;
      // the other cases return on their own.
      switch (item.getItemId()) {
        case 1:
        	return true;
        case 2:
        
          AlertDialog.Builder alert = new AlertDialog.Builder(this);
     
          alert.setTitle("JumpTo Section:");
     
          // Set an EditText view to get user input 
          final EditText input = new EditText(this);
          
          input.setKeyListener(DigitsKeyListener
  				.getInstance("ABCDEFGHIJKLMNOPQRSTUVWXYZ1234567890"));
  		input.setRawInputType(InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS);
  		input.setHint("Ex: 29A");
          alert.setView(input);
     
          alert.setPositiveButton("Ok", new SettingsSectionListener(Settings.this,input));
     
          alert.setNegativeButton("Cancel",new SettingsDismissListener(Settings.this));

        
          alert.show();
        
        return true;
        case 3:
        	intent = new Intent(Settings.this, Search.class);
        break;
        case 4:
	        
	    	intent = new Intent(Settings.this, AboutUs.class);
	    break;
        case 5:

	    intent = new Intent(Settings.this, Help.class);
	    break;
        case 6:
	        // Settings is already showing, so choosing it does nothing.
	        return true;	        
        case 7:
            AlertDialog.Builder alert2 = new AlertDialog.Builder(this);
     
            alert2.setTitle("Exit")
            .setMessage("Do you want to Exit?")
            .setIcon(android.R.drawable.ic_dialog_alert)
            .setPositiveButton("Yes", new SettingsExitListener(Settings.this))
            .setNegativeButton("No", null)
            .show();
            return true;
        case 8:
	    	 intent = new Intent(Settings.this, Chapters.class);
	    break;
        case 9:
	       intent = new Intent(Settings.this, Sections.class);
	       break;
        default:
          return false;
      }
      // Only the cases that break reach here, and each of them has set intent.
      startActivity(intent);
      return true;
   }

    @Override
    protected void onDestroy() {
        database.close();
        super.onDestroy();
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // One listener serves both bars, so the view id picks which label and static field to
        // update.
        switch (seekBar.getId()) {
            case R.id.seekBar1:
               seekBar1Label.setText("Chapter/Section Name's text size : " + progress);
               // Storing the value at once makes it visible to other screens, with no save step
               // needed.
               seekBar1Value = progress;
               break;
            case R.id.seekBar2:
               seekBar2Label.setText("Chapter/Section Title's text size : " + progress);
               seekBar2Value = progress;
   
               break;
        }
	}

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
	}

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // On release, the secondary progress marks the value where the drag ended.
        seekBar.setSecondaryProgress(seekBar.getProgress());
	}
}
