package com.garronix.ica;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;

class AboutUsSectionListener implements DialogInterface.OnClickListener{
	final AboutUs a;
	final EditText input;
	AboutUsSectionListener(AboutUs a, EditText input){
		this.a = a;
		this.input = input;
	}

	public void onClick(DialogInterface dialog, int whichButton) 
	{
		
		if(input.getText().length() > 0){
			// Input is upper-cased but not trimmed, so "12a " is looked up as "SECTION 12A " with
			// the trailing space.
			a.cursor = a.database.rawQuery("SELECT _id,sectionid FROM section WHERE sectionid = ?", new String[]{"SECTION " + input.getText().toString().toUpperCase()});
			if(a.cursor.getCount() > 0){
				a.cursor.moveToFirst();
				// Only the first matching row is used; an _id of zero or less opens nothing.
				int r = Integer.parseInt(a.cursor.getString(a.cursor.getColumnIndex("_id")));
				if (r > 0){
					Intent section = new Intent(a,SectionPage.class);
					section.putExtra("SECTION_ID",r);
					a.startActivity(section);		
				}
			} else {
				a.showMessage("Enter Correct Section!!!");
			}
			a.cursor.close();
		} else {
			a.showMessage("Enter Some Section!!!");
		}




	}
}
