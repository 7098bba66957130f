/*
 * Dialog OK handler that turns the typed section number into a section key, looks it up in the
 * section table through the ChapterSections activity's database, and opens SectionPage with the
 * matching _id. The activity's cursor field holds each query result and is closed after the
 * lookup, whether a row matched or not.
 */
package com.garronix.ica;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;

class ChapterSectionsSectionListener implements DialogInterface.OnClickListener{
	final ChapterSections chapterSections;
	final EditText input;
	ChapterSectionsSectionListener(ChapterSections chapterSections, EditText input){
		this.chapterSections = chapterSections;
		this.input = input;
	}

	public void onClick(DialogInterface dialog, int whichButton) 
	{
		
		if(input.getText().length() > 0){
			// Input " 7b " becomes "SECTION 7B": upper-cased, trimmed, then prefixed.
			chapterSections.cursor = chapterSections.database.rawQuery("SELECT _id,sectionid FROM section WHERE sectionid = ?", new String[]{"SECTION " + input.getText().toString().toUpperCase().trim()});
			if(chapterSections.cursor.getCount() > 0){
				chapterSections.cursor.moveToFirst();
				int id = Integer.parseInt(chapterSections.cursor.getString(chapterSections.cursor.getColumnIndex("_id")));
				// Only a positive _id opens SectionPage, passed as the SECTION_ID int extra.
				if (id > 0){
					Intent section = new Intent(chapterSections,SectionPage.class);
					section.putExtra("SECTION_ID",id);
					chapterSections.startActivity(section);		
				}
			} else {
				chapterSections.showMessage("Enter Correct Section!!!");
			}
			chapterSections.cursor.close();
		} else {
			chapterSections.showMessage("Enter Some Section!!!");
		}


	}
}
