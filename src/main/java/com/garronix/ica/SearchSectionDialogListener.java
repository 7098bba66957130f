/*
 * Looks up the section typed into the Search dialog's field and opens SectionPage for the first
 * match. It shows a message instead when the field is empty or nothing matches.
 */
package com.garronix.ica;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;

class SearchSectionDialogListener implements DialogInterface.OnClickListener {
	final Search search;
	final EditText sectionText;

	SearchSectionDialogListener(Search search, EditText sectionText) {
		this.search = search;
		this.sectionText = sectionText;

	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		if (sectionText.getText().length() > 0) {
			// The trim applies only to the input, so " 5 " is sought as "SECTION 5". Input made
			// only of spaces passes the length check and is sought as "SECTION " alone.
			search.cursor = search.database.rawQuery("SELECT _id,sectionid FROM section WHERE sectionid = ?",
					new String[] { "SECTION "
							+ sectionText.getText().toString().toUpperCase().trim() });

			if (search.cursor.getCount() > 0) {
				search.cursor.moveToFirst();
				int id = Integer.parseInt(search.cursor.getString(search.cursor.getColumnIndex("_id")));
				// Only a match whose _id is above zero opens SectionPage; the cursor is closed on
				// both branches.
				if (id > 0) {
					Intent intent = new Intent(search, SectionPage.class);
					intent.putExtra("SECTION_ID", id);
					search.startActivity(intent);
					
				}

			} else {
				search.showMessage("Enter Correct Section!!!");

			}
			search.cursor.close();

		} else {
			search.showMessage("Enter Some Section!!!");

		}
	}

}
