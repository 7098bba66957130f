package com.garronix.ica;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;

class SettingsSectionListener implements DialogInterface.OnClickListener{
	final Settings s;
	final EditText input;
	SettingsSectionListener(Settings s, EditText input){
		this.s = s;
		this.input = input;
	}

	public void onClick(DialogInterface dialog, int whichButton) 
	{

		if(input.getText().length() > 0){
			// Input is upper-cased, trimmed and prefixed, so "12a " looks up "SECTION 12A"; it is
			// passed as a bound argument.
			s.cursor = s.database.rawQuery("SELECT _id,sectionid FROM section WHERE sectionid = ?", new String[]{"SECTION " + input.getText().toString().toUpperCase().trim()});
			if(s.cursor.getCount() > 0){
				s.cursor.moveToFirst();
				// Only the first matching row is used, and an _id of zero or less opens nothing.
				int r = Integer.parseInt(s.cursor.getString(s.cursor.getColumnIndex("_id")));
				if (r > 0){
					Intent section = new Intent(s,SectionPage.class);
					section.putExtra("SECTION_ID",r);
					s.startActivity(section);		
				}
			} else {
				s.showMessage("Enter Correct Section!!!");
			}
			s.cursor.close();
		} else {
			s.showMessage("Enter Some Section!!!");
		}




	}
}
