/*
 * Looks up the section typed into the dialog's field and opens SectionPage for it. It shows a
 * message instead when the field is empty or nothing matches.
 */
package com.garronix.ica;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;

class HelpSectionDialogListener implements DialogInterface.OnClickListener {
	final Help help;
	final EditText sectionText;

	HelpSectionDialogListener(Help help, EditText sectionText) {
		this.help = help;
		this.sectionText = sectionText;

	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		if (sectionText.getText().length() > 0) {
			// The input is uppercased and prefixed but not trimmed, so "12a" is sought as "SECTION
			// 12A" and any surrounding spaces stay in the lookup. Only the first match's _id is
			// used, and only when it is above zero.
			help.cursor = help.database
					.rawQuery(
							"SELECT _id,sectionid FROM section WHERE sectionid = ?",
							new String[] { "SECTION "
									+ sectionText.getText().toString()
											.toUpperCase() });

			if (help.cursor.getCount() > 0) {
				help.cursor.moveToFirst();
				int id = Integer.parseInt(help.cursor.getString(help.cursor
						.getColumnIndex("_id")));
				if (id > 0) {
					Intent intent = new Intent(help, SectionPage.class);
					intent.putExtra("SECTION_ID", id);
					help.startActivity(intent);
				}

			} else {
				help.showMessage("Enter Correct Section!!!");

			}
			help.cursor.close();

		} else {
			help.showMessage("Enter Some Section!!!");

		}
	}

}
