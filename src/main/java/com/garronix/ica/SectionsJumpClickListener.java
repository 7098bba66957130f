/*
 * Ok handler of the Sections screen's jump dialog. It builds "SECTION " plus the uppercased,
 * trimmed entry, and queries the section table into Sections' shared cursor field. On a match it
 * scrolls the list and starts SectionPage with the row's _id. It closes the cursor on both the
 * found and not-found paths. An empty entry only shows a message.
 */
package com.garronix.ica;

import android.content.DialogInterface;
import android.content.Intent;
import android.util.Log;
import android.widget.EditText;

class SectionsJumpClickListener implements DialogInterface.OnClickListener {
	final Sections sections;
	final EditText input;
	SectionsJumpClickListener(Sections sections,EditText input) {
		this.sections = sections;
		this.input = input;
	}
	public void onClick(DialogInterface dialog, int which) {
		if (input.getText().length() > 0) {// Some section has been entered
			Log.i("QUERY Activity", "Before query");

			sections.cursor = sections.database.rawQuery(
					"SELECT _id,sectionid FROM section WHERE sectionid = ? ",
					new String[] { "SECTION "
							+ input.getText().toString().toUpperCase().trim() });
			Log.i("QUERY Activity", "After query");
			if (sections.cursor.getCount() > 0) {
				sections.cursor.moveToFirst();
				int id = Integer.parseInt(sections.cursor.getString(sections.cursor
						.getColumnIndex("_id")));
				if (id > 0) {// jump to the id selected
					// Assumes list positions run one behind _id. For example, _id 30 selects row
					// 29 before the section opens.
					sections.getListView().setSelection(id - 1);
					Intent intent = new Intent(sections, SectionPage.class);
					intent.putExtra("SECTION_ID", id);
					sections.startActivity(intent);
				}
			} else {
				sections.showMessage("Enter Correct Section!!!");
			}
			sections.cursor.close();
		} else {
			sections.showMessage("Enter Some Section!!!");
		}
	}
}
