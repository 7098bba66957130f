/*
 * Dialog OK handler that builds a section key from the typed text, queries the section table
 * through the Settings activity's database, and opens SectionPage for the match. The activity's
 * cursor field holds the result and is closed after every lookup.
 */
package com.garronix.ica;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;

class SettingsSectionListener implements DialogInterface.OnClickListener{
	final Settings settings;
	final EditText input;
	SettingsSectionListener(Settings settings, EditText input){
		this.settings = settings;
		this.input = input;
	}

	public void onClick(DialogInterface dialog, int whichButton) 
	{

		if(input.getText().length() > 0){
			// Input " 9c " becomes "SECTION 9C": upper-cased, trimmed, then prefixed.
			settings.cursor = settings.database.rawQuery("SELECT _id,sectionid FROM section WHERE sectionid = ?", new String[]{"SECTION " + input.getText().toString().toUpperCase().trim()});
			if(settings.cursor.getCount() > 0){
				settings.cursor.moveToFirst();
				int id = Integer.parseInt(settings.cursor.getString(settings.cursor.getColumnIndex("_id")));
				// Only a positive _id opens SectionPage, passed as the SECTION_ID int extra.
				if (id > 0){
					Intent section = new Intent(settings,SectionPage.class);
					section.putExtra("SECTION_ID",id);
					settings.startActivity(section);		
				}
			} else {
				settings.showMessage("Enter Correct Section!!!");
			}
			settings.cursor.close();
		} else {
			settings.showMessage("Enter Some Section!!!");
		}




	}
}
