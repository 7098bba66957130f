/*
 * Displays one section of a document stored as HTML asset files, chosen by the "SECTION_ID" extra
 * and looked up in the section table. onCreate finds the section's chapter, section and file link,
 * shows "chapter→section" in the path view, and loads the file into a WebView, first marking each
 * search keyword in green when a "SEARCH_TEXT" extra is present. Each back press steps the WebView
 * back, stops speech, and re-reads the path for the page now shown through loadSectionPath. The
 * options menu opens the other screens and passes the current Settings values to the Settings
 * screen as intent extras.
 */
package com.garronix.ica;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.text.Html;
import android.text.InputType;
import android.text.method.DigitsKeyListener;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.ViewConfiguration;
import android.view.WindowManager;
import android.webkit.WebBackForwardList;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The Class SectionPage.
 */
public class SectionPage extends Activity implements TextToSpeech.OnInitListener {

    /** The web view. */
    WebView webView;
    
    /** The section id. */
    protected int sectionId;
    
    /** The section cursor. */
    Cursor sectionCursor;
    
    /** The database. */
    SQLiteDatabase database;
    
    /** The path view. */
    TextView pathView;
    
    /** The share button. */
    ImageView shareButton;
    
    /** The tts button. */
    ImageView ttsButton;
    
    /** The html content. */
    public String htmlContent;
    
    /** The section id text size (Settings' seek bar1 value). */
    public int idTextSize;
    
    /** The title text size (Settings' seek bar2 value). */
    public int titleTextSize;
    
    /** The colour theme (Settings' spinner2 value). */
    public int colorTheme;
    
    /** The typeface index (Settings' spinner3 value). */
    public int typefaceIndex;
    
    /** The search text. */
    protected String searchText;
    
    /** The progress dialog. */
    ProgressDialog progressDialog;
    
    /** The cursor. */
    Cursor cursor; 
    
    /** The text to speech. */
    TextToSpeech textToSpeech;
    
    /** The tts state. */
    public int ttsState = 0;

    /**
     * Strip html.
     *
     * @param page the page
     * @return the string
     */
    public static String stripHtml(String page) {
		// The first replaceAll drops every tag with a lazy match up to the first '>', and the
		// second drops the literal "Previous | Next" text; a trailing "Next" or "Previous" left on
		// its own is then cut off below.
		String html = page.replaceAll("\\<.*?>","").replaceAll("Previous \\| Next","");
		// After trimming, the text must be at least four characters long (eight when it does not
		// end in "Next"), or a substring call throws.
		Log.i("Last Char Checking",html.trim().substring(html.trim().length()-4));
    	// Only one suffix is removed: "Next" is tried first, so text ending in "Previous Next"
    	// loses only "Next".
    	if ((html.trim().substring(html.trim().length()-4)).equals("Next")) {
    		Log.i("Last Char Check1",html.trim().substring(html.trim().length()-4));
    		// The trimmed text is assigned, so the result no longer has the outer whitespace, e.g.
    		// " Fees Next " becomes " Fees".
    		html = html.trim().substring(0, (html.trim().length()-4));
    	}else if ((html.trim().substring(html.trim().length()-8)).equals("Previous")) {
    		Log.i("Last Char Check2",html.trim().substring(html.trim().length()-8));
    		html = html.trim().substring(0, (html.trim().length()-8));
    	}
    	// Html.fromHtml on tag-free text decodes entities, e.g. "&amp;" becomes "&".
    	html = Html.fromHtml(html).toString();
    	// Example: "<p>Fee &amp; Tax</p>Previous | Next" becomes "Fee & Tax".
    	return html;
    }

    /**
     * Setup share button.
     */
    public void setupShareButton() {
    	// The listener gets this activity, so it can read page state such as htmlContent when the
    	// button is clicked.
    	shareButton = findViewById(R.id.shareButton);
    	shareButton.setOnClickListener(new ShareClickListener(this));
    }
    
  /**
   * Show message.
   *
   * @param message the message
   */
  public void showMessage(String message) {
    AlertDialog.Builder builder = new AlertDialog.Builder(this);
    // The dialog cannot be cancelled with back or an outside touch, so OK is the only way to close
    // it.
    builder.setMessage(message)
       .setCancelable(false)
       .setPositiveButton("OK", new SectionPageDismissClickListener(SectionPage.this));
    AlertDialog alert = builder.create();
    alert.show();
  }

	/**
	 * Split into chunks.
	 *
	 * @param value the value
	 * @param chunkSize the chunk size
	 * @return the string[]
	 */
	public String[] splitIntoChunks(String value, int chunkSize)
	{
		// Value must be non-empty and chunkSize positive. Example: length 10, chunkSize 4 gives
		// ceil(2.5) = 3 slots.
		String[] chunkedStrings = new String[(int) Math.ceil(value.length() / (double)chunkSize)];

		int index = 0;
		// Every slot except the last holds exactly chunkSize characters; for the example, slots 0
		// and 1 hold [0,4) and [4,8).
		for (int i = 0; i < chunkedStrings.length - 1; i++)
		{
			chunkedStrings[i] = value.substring(index, index + chunkSize);
			index += chunkSize;
		}
		// The last slot takes whatever remains, from 1 to chunkSize characters; here substring(8)
		// gives 2.
		chunkedStrings[chunkedStrings.length - 1] = value.substring(index);
		return chunkedStrings;
	}


    /**
     * Setup tts button.
     */
    public void setupTtsButton() {
    	ttsButton = findViewById(R.id.sttButton);
    	// ttsButton is set here, and onBackPressed changes its image, so this must run before the
    	// first back press.
    	ttsButton.setOnClickListener(new SpeechToggleClickListener(this));
    }

    /**
     * Load section path.
     *
     * @param link the link
     */
    public void loadSectionPath(String link) {
    		// Turns a full WebView URL back into the bare file name stored in the section table's
    		// link column.
    		link=link.replace("file:///android_asset/Files/","");
    		link=link.trim();
    		// A link of exactly nine characters leaves the path view unchanged.
    		if(link.length()!= 9)
    		{
	    		Log.i("substring", "" + link.length());
				// The query is parameterised, so a file name with quotes cannot change the SQL.
				sectionCursor = database.rawQuery("select _id,sectionid,chapterid,link from section where link = ?", new String[]{link});
				if (sectionCursor.moveToFirst()) { 
					Log.i("substring", "" + link + " " + sectionCursor.getString(sectionCursor.getColumnIndex("chapterid")) + String.valueOf(Html.fromHtml("&rarr;")) + sectionCursor.getString(sectionCursor.getColumnIndex("sectionid")));
					// Html.fromHtml("&rarr;") yields a right-arrow character, so the text reads
					// chapter, arrow, section; when no row matches, the old text stays.
					pathView.setText(sectionCursor.getString(sectionCursor.getColumnIndex("chapterid")) + String.valueOf(Html.fromHtml("&rarr;")) + sectionCursor.getString(sectionCursor.getColumnIndex("sectionid")));
				}   
				sectionCursor.close();
    		}
    		Log.i("substring", "" + link.length());	        			        					
	
    }
    
    /* (non-Javadoc)
     * @see android.app.Activity#onBackPressed()
     */
    @Override
    public void onBackPressed() {
        if(webView.canGoBack()) {
        	// Going back resets the speech toggle to 0 and restores the idle icon, and any speech
        	// still playing is stopped.
        	ttsState = 0;
    		ttsButton.setImageResource(R.drawable.tts);
			if(textToSpeech != null) {
            	textToSpeech.stop();
            }
        	webView.goBack();
	    	// The page's current history entry is read after goBack, and its URL drives the path
	    	// update.
	    	WebBackForwardList backForwardList = webView.copyBackForwardList();
	    	String backShortLink = backForwardList.getItemAtIndex(backForwardList.getCurrentIndex()).getUrl();
	    	Log.i("onbackpress",backShortLink);
	    	loadSectionPath(backShortLink);
        } else {
            // With no WebView history left, the default back action applies.
            super.onBackPressed();
        }
    }
  
    /* (non-Javadoc)
     * @see android.app.Activity#onConfigurationChanged(android.content.res.Configuration)
     */
    @Override
    public void onConfigurationChanged(Configuration conf) {
		  super.onConfigurationChanged(conf);
    }

    /* (non-Javadoc)
     * @see android.app.Activity#onCreate(android.os.Bundle)
     */
    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sectionpage);
		
		 // On devices without a hardware menu key, the legacy FLAG_NEEDS_MENU_KEY window flag is
		 // looked up by reflection; when the field does not exist the step is skipped.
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
	    
 		// An indeterminate "Loading" dialog is shown before the page starts to load.
 		progressDialog = ProgressDialog.show(this, "", "Loading.. Please wait...", true);

		webView = findViewById(R.id.webview);
        pathView = findViewById(R.id.path);
        // The listener gets this activity twice, once as a Context and once as the page it acts
        // on.
        SwipeTouchListener swipeTouchListener = new SwipeTouchListener(this,this);
        webView.setOnTouchListener(swipeTouchListener);
        
        Intent intent = getIntent();
    	// A missing extra gives id 0.
    	sectionId = intent.getIntExtra("SECTION_ID", 0);
    	// searchText is null unless a caller passes "SEARCH_TEXT", and that choice picks the load
    	// path at the end of onCreate.
    	searchText = getIntent().getStringExtra("SEARCH_TEXT");
    	
        // TextToSpeech starts asynchronously and reports back to onInit on this activity.
        textToSpeech = new TextToSpeech(this, this);
    
    	// The database is kept open for later path lookups and closed in onDestroy.
    	database = new DatabaseHelper(this).getWritableDatabase();
    	sectionCursor = database.rawQuery("select sectionid,chapterid,link from section where _id = ?", new String[]{"" + sectionId});
		sectionCursor.moveToFirst();
		// append adds to any text already in the path view; loadSectionPath later replaces it with
		// setText.
		pathView.append(sectionCursor.getString(sectionCursor.getColumnIndex("chapterid")) + String.valueOf(Html.fromHtml("&rarr;")) + sectionCursor.getString(sectionCursor.getColumnIndex("sectionid")));
		String link = sectionCursor.getString(sectionCursor.getColumnIndex("link"));
    	Log.i("MyActivity",link);
        setupShareButton();
        setupTtsButton();
        // The client is set before either load call, so it handles the first page too.
        webView.setWebViewClient(new SectionWebViewClient(this));
    	sectionCursor.close();
    	

     	try {
     		InputStream fileInputStream;
			fileInputStream = getAssets().open("Files/"+link);
     	  byte[] buffer = new byte[fileInputStream.available()];
     	  fileInputStream.read(buffer);
     	  fileInputStream.close();
     	  // htmlContent keeps the raw file text, which the search branch below edits.
     	  htmlContent = new String(buffer);
     	} catch (IOException ex) {
     	  ex.printStackTrace();
     	}
     	
     	if (searchText != null) {
	    	try {
	    		Log.i("searchText",searchText);
		    	// The query is lowercased and split on runs of whitespace, e.g. "  Income  TAX "
		    	// gives ["income", "tax"].
		    	String[] keywords = searchText.toLowerCase().trim().split("\\s+");
		    	// highlight each search keyword, ignoring case
		    	for (int i = 0; i < keywords.length; i++)
		    	{
		    		// Pattern.quote and Matcher.quoteReplacement keep regex characters literal.
		    		// (?i) matches any case, but the inserted text is the lowercase keyword, e.g.
		    		// "TAX" becomes <font color='green'>tax</font>. The lookahead skips text inside a
		    		// tag, so markup and the highlights already inserted stay whole.
		    		htmlContent = htmlContent.replaceAll("(?i)" + Pattern.quote(keywords[i]) + "(?![^<]*>)","<font color='green'>"+Matcher.quoteReplacement(keywords[i])+ "</font>");
		    	}
		    	// The base URL lets relative links and images in the edited HTML resolve inside
		    	// the assets folder, and the file URL becomes the history entry that
		    	// loadSectionPath later reads.
		    	webView.loadDataWithBaseURL("file:///android_asset/Files/", htmlContent, "text/html", "utf-8", "file:///android_asset/Files/"+link);
	    	} catch (Exception e) {
	    		e.printStackTrace();
	    	}
     	} else {
     		Log.i("vicky--->",link);
     		// Without a search, the asset file loads directly by URL.
     		webView.loadUrl("file:///android_asset/Files/"+link);
     	}
    }
  
    /* (non-Javadoc)
     * @see android.app.Activity#onCreateOptionsMenu(android.view.Menu)
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
      // Item ids here are the cases in onOptionsItemSelected: 9 and 8 under "View", then 2 through
      // 7.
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
		// Speech is stopped and the engine shut down before the activity goes away.
		if(textToSpeech != null) {
			textToSpeech.stop();
			textToSpeech.shutdown();
	    }
		// The database is closed after the speech engine, before the superclass teardown.
		database.close();
		super.onDestroy();
		Log.i("onDestroy","onDestroy()");
	}

	/* (non-Javadoc)
	 * @see android.speech.tts.TextToSpeech.OnInitListener#onInit(int)
	 */
	@Override	
	public void onInit(int status) {
		// Only logs the result; later speech calls do not check it.
		if(status == TextToSpeech.SUCCESS) {
			Log.i("TTS", "Initilization Success!");
		} else {
			Log.e("TTS", "Initilization Failed!");
       	}

	}
  
	/* (non-Javadoc)
	 * @see android.app.Activity#onOptionsItemSelected(android.view.MenuItem)
	 */
	@Override
    public boolean onOptionsItemSelected(MenuItem item) {
      switch (item.getItemId()) {
        // No menu item is added with id 1.
        case 1:
        
          break;
        case 2:
          AlertDialog.Builder alert = new AlertDialog.Builder(this);
     
          alert.setTitle("JumpTo Section:");
     
          // Set an EditText view to get user input 
          final EditText input = new EditText(this);
          // DigitsKeyListener limits typing to upper-case letters and digits, matching ids such as
          // "29A".
          input.setKeyListener(DigitsKeyListener
  				.getInstance("ABCDEFGHIJKLMNOPQRSTUVWXYZ1234567890"));
  		input.setRawInputType(InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS);
  		input.setHint("Ex: 29A");
          alert.setView(input);
     
          // The listener gets the EditText and reads its text when Ok is pressed.
          alert.setPositiveButton("Ok", new SectionJumpClickListener(SectionPage.this,input));
     
          alert.setNegativeButton("Cancel",new SectionPageIgnoreClickListener(SectionPage.this));

          alert.show();
        // break falls through to the final return true, so the dialog stays up without the event
        // passing on.
        break;
        case 3:
        	Intent search = new Intent(SectionPage.this, Search.class);
        	startActivity(search);
        return true;
        case 4:
	    	Intent aboutUs = new Intent(SectionPage.this, AboutUs.class);
	    	startActivity(aboutUs);
	        return true;
        case 5:

	    	Intent help = new Intent(SectionPage.this, Help.class);
	    	startActivity(help);
	        return true;
        case 6:
        	Intent settings = new Intent(SectionPage.this, Settings.class);
        	// The current settings are read from Settings' static fields and sent as extras,
        	// because Settings.onCreate sets its fields from those extras with a default of 0.
        	idTextSize = Settings.getSeekValue("seek1");
        	titleTextSize = Settings.getSeekValue("seek2");
        	colorTheme = Settings.getSpinnerValue("spinner2");
        	typefaceIndex = Settings.getSpinnerValue("spinner3");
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
            .setPositiveButton("Yes", new MoveToBackClickListener(SectionPage.this))
            .setNegativeButton("No", null)
            .show();
        	// "No" has a null listener, so it only closes the dialog.
        	return true;		
        case 8:
	    	Intent chapters = new Intent(SectionPage.this, Chapters.class);
	    	startActivity(chapters);
	        return true;
        case 9:
	    	Intent sections = new Intent(SectionPage.this, Sections.class);
	    	startActivity(sections);
	        return true;
        default:
          // Unknown ids return false so the default menu handling can run.
          return false;
      }
      return true;
   }
}
