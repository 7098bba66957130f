/*
 * Dialog OK handler that builds a section key from the typed text, queries the section table
 * through the Chapters activity's database, and opens SectionPage for the match. The activity's
 * cursor field holds the result and is closed after every lookup.
 */
package com.garronix.ica;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;

class ChaptersSectionListener implements DialogInterface.OnClickListener{
	final Chapters chapters;
	final EditText input;
	ChaptersSectionListener(Chapters chapters, EditText input){
		this.chapters = chapters;
		this.input = input;
	}

	public void onClick(DialogInterface dialog, int whichButton) 
	{

		if(input.getText().length() > 0){
			// Input " 3a " becomes "SECTION 3A": upper-cased, trimmed, then prefixed.
			chapters.cursor = chapters.database.rawQuery("SELECT _id,sectionid FROM section WHERE sectionid = ?", new String[]{"SECTION " + input.getText().toString().toUpperCase().trim()});
			if(chapters.cursor.getCount() > 0){
				chapters.cursor.moveToFirst();
				int id = Integer.parseInt(chapters.cursor.getString(chapters.cursor.getColumnIndex("_id")));
				// Only a positive _id opens SectionPage, passed as the SECTION_ID int extra.
				if (id > 0){
					Intent section = new Intent(chapters,SectionPage.class);
					section.putExtra("SECTION_ID",id);
					chapters.startActivity(section);		
				}
			} else {
				chapters.showMessage("Enter Correct Section!!!");
			}
			chapters.cursor.close();
		} else {
			chapters.showMessage("Enter Some Section!!!");
		}

	}
}
