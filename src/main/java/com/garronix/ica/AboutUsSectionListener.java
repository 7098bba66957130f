/*
 * Dialog OK handler that looks up the typed section number in the section table and opens
 * SectionPage for it. It works through the AboutUs activity's shared database and cursor fields,
 * replacing the cursor and closing it after each lookup. Empty or unknown input is reported
 * through AboutUs.showMessage.
 */
package com.garronix.ica;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;

class AboutUsSectionListener implements DialogInterface.OnClickListener{
	final AboutUs aboutUs;
	final EditText input;
	AboutUsSectionListener(AboutUs aboutUs, EditText input){
		this.aboutUs = aboutUs;
		this.input = input;
	}

	public void onClick(DialogInterface dialog, int whichButton) 
	{
		
		if(input.getText().length() > 0){
			// Input "12a" is matched as the key "SECTION 12A"; surrounding spaces stay as typed.
			aboutUs.cursor = aboutUs.database.rawQuery("SELECT _id,sectionid FROM section WHERE sectionid = ?", new String[]{"SECTION " + input.getText().toString().toUpperCase()});
			if(aboutUs.cursor.getCount() > 0){
				aboutUs.cursor.moveToFirst();
				int id = Integer.parseInt(aboutUs.cursor.getString(aboutUs.cursor.getColumnIndex("_id")));
				// Only a positive _id opens SectionPage, passed as the SECTION_ID int extra.
				if (id > 0){
					Intent section = new Intent(aboutUs,SectionPage.class);
					section.putExtra("SECTION_ID",id);
					aboutUs.startActivity(section);		
				}
			} else {
				aboutUs.showMessage("Enter Correct Section!!!");
			}
			aboutUs.cursor.close();
		} else {
			aboutUs.showMessage("Enter Some Section!!!");
		}




	}
}
