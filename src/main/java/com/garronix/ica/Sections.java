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

import java.lang.reflect.Field;

/**
 * The Class Sections.
 */
public class Sections extends ListActivity {
	
	/** The list view. */
	private ListView listView;
	
	/** The listcursor. */
	private Cursor listCursor;
	
	/** The database. */
	SQLiteDatabase database;
	
	/** The cursor. */
	Cursor cursor;
	
	/** The adapter. */
	protected SectionsCursorAdapter adapter;
	
	/** The colour theme (Settings' spinner2 value). */
	public int colorTheme;
	
	/** The typeface index (Settings' spinner3 value). */
	public int typefaceIndex;
	
	/** The section id text size (Settings' seek bar1 value). */
	public int idTextSize;
	
	/** The title text size (Settings' seek bar2 value). */
	public int titleTextSize;
	
	/** Whether a list click may open its row. */
	public boolean clickAllowed = false;
	
	/**
	 * Shows the Toast message/Alert dialogue.
	 *
	 * @param message the message
	 */
	public void showMessage(String message) {
    AlertDialog.Builder builder = new AlertDialog.Builder(this);
    builder.setMessage(message)
       .setCancelable(false)
       .setPositiveButton("OK", new SectionsDismissListener(Sections.this));
    AlertDialog alert = builder.create();
    alert.show();
	}	

	/* (non-Javadoc)
	 * @see android.app.Activity#onConfigurationChanged(android.content.res.Configuration)
	 */
	@Override
	public void onConfigurationChanged(Configuration conf) {
		  Log.i("onConfigurationChanged", "onConfigurationChanged");
		  super.onConfigurationChanged(conf);
    }

	/* (non-Javadoc)
	 * @see android.app.Activity#onCreate(android.os.Bundle)
	 */
	/**
     * Called when the activity is first created.
     *
     * @param savedInstanceState the saved instance state
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sections);
		
		 // Same reflective menu-key request as in SectionPage. An absent field is ignored.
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

		TextView path;
		path = findViewById(R.id.path);
		path.append("SECTIONS");
		
		
    	database = new DatabaseHelper(this).getWritableDatabase();
    	
    	
    	// SELECT * brings in the _id column that a CursorAdapter requires. onListItemClick also
    	// reads _id from it.
    	listCursor = database.rawQuery("SELECT * FROM section",null);
        listView = findViewById(android.R.id.list);
        listView.setFadingEdgeLength(0);
		SectionsSwipeListener swipeTouchListener = new SectionsSwipeListener(this,this);
		listView.setOnTouchListener(swipeTouchListener);
		adapter = new SectionsCursorAdapter(this, // The current context
												 this,
			                R.layout.chapters, // The name of the layout ID.
			                listCursor, // A Cursor object, which is positioned before the
			                // first entry
			                new String[] {"sectionid", "title"}, // A string array of column names in the cursor,
			                new int[] {R.id.chapterid, R.id.title})// An integer array of view IDs in the row layout

			;
		Log.i("Before adapter","Before adapter");
		listView.setAdapter(adapter);	
		// startManagingCursor ties the cursor to the activity lifecycle. onDestroy also closes it
		// and the database.
		startManagingCursor(listCursor);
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

    /* (non-Javadoc)
     * @see android.app.Activity#onDestroy()
     */
    @Override
    protected void onDestroy() {
    	// The null checks cover destruction before onCreate reached the query.
    	if(listCursor != null)
    		listCursor.close();
    	if(database != null)
    		database.close();
    	super.onDestroy();
    	Log.i("onDestroy","onDestroy()");
    }

    /* (non-Javadoc)
     * @see android.app.ListActivity#onListItemClick(android.widget.ListView, android.view.View, int, long)
     */
    @Override
    protected void onListItemClick(ListView listView, View v, int position, long id) {
      Log.i("click",Boolean.toString(clickAllowed));
      
      // Clicks open a section only while clickAllowed is true. It starts out false.
      if(clickAllowed) {
        Intent intent = new Intent(this, SectionPage.class);
        // getItem returns the adapter's cursor, moved to the clicked row.
        Cursor cursor = (Cursor) adapter.getItem(position);
        // _id is the value SectionPage looks up as SECTION_ID.
        intent.putExtra("SECTION_ID", cursor.getInt(cursor.getColumnIndex("_id")));
        startActivity(intent);
      }
    }
    
 
    /* (non-Javadoc)
     * @see android.app.Activity#onOptionsItemSelected(android.view.MenuItem)
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
      switch (item.getItemId()) {
        // Id 1 is never added. It falls through to return true.
        case 1:
        break;
        case 2:
          AlertDialog.Builder alert = new AlertDialog.Builder(this);
          alert.setTitle("JumpTo Section:");
     
          
          final EditText input = new EditText(this);
          input.setKeyListener(DigitsKeyListener
  				.getInstance("ABCDEFGHIJKLMNOPQRSTUVWXYZ1234567890"));
  		input.setRawInputType(InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS);
  		input.setHint("Ex: 29A");
          alert.setView(input);
     
          alert.setPositiveButton("Ok", new SectionsJumpClickListener(Sections.this,input));
     
          alert.setNegativeButton("Cancel",new SectionsIgnoreClickListener(Sections.this));

          alert.show();
        break;
        case 3:
        	Intent search = new Intent(Sections.this, Search.class);
        	startActivity(search);
        return true;
        case 4:
	    	Intent aboutUs = new Intent(Sections.this, AboutUs.class);
	    	startActivity(aboutUs);
	        return true;
        case 5:

	    	Intent help = new Intent(Sections.this, Help.class);
	    	startActivity(help);
	        return true;
        case 6:
        	Intent settings = new Intent(Sections.this, Settings.class);
        	// Settings.onCreate takes these extras as the current settings, overwriting its static
        	// fields. The row adapter sets them from Settings as it draws each row.
        	settings.putExtra("SPINNER_VALUE", colorTheme);
        	settings.putExtra("SPINNER3_VALUE", typefaceIndex);
        	settings.putExtra("SEEKBAR1_VALUE", idTextSize);
        	settings.putExtra("SEEKBAR2_VALUE", titleTextSize);
	    	startActivity(settings);
	        return true;	
        case 7:
            AlertDialog.Builder alert2 = new AlertDialog.Builder(this);
     
            alert2.setTitle("Exit")
            .setMessage("Do you want to Exit?")
            .setIcon(android.R.drawable.ic_dialog_alert)
            .setPositiveButton("Yes", new SectionsExitListener(Sections.this))
            .setNegativeButton("No", null)
            .show();
        	return true;		
        case 8:
	    	Intent chapters = new Intent(Sections.this, Chapters.class);
	    	startActivity(chapters);
	        return true;
        // This screen is already showing, so the item is just consumed.
        case 9:
	       return true;
        default:
          return false;
      }
      return true;
   }

	/* (non-Javadoc)
	 * @see android.app.Activity#onRestart()
	 */
	@Override
	protected void onRestart() {
		Log.i("onRestart","onRestart");
		super.onRestart();
	}

}
