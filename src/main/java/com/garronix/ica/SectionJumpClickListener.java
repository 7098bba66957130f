/*
 * Ok handler of SectionPage's jump dialog: it turns the typed text into a sectionid and opens that
 * section in a new SectionPage. The lookup uses SectionPage's shared cursor field, which is closed
 * before returning. An empty entry or a missing section shows a message instead.
 */
package com.garronix.ica;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;

class SectionJumpClickListener implements DialogInterface.OnClickListener {
	final SectionPage sectionPage;
	final EditText input;
	SectionJumpClickListener(SectionPage sectionPage, EditText input) {
		this.sectionPage = sectionPage;
		this.input = input;
	}
	public void onClick(DialogInterface dialog, int which) {
		if (input.getText().length() > 0) {// Some section has been entered
			// The entry is uppercased and trimmed, then prefixed, so "29a " looks up "SECTION
			// 29A".
			sectionPage.cursor = sectionPage.database.rawQuery(
					"SELECT _id,sectionid FROM section WHERE sectionid = ?",
					new String[] { "SECTION "
							+ input.getText().toString().toUpperCase().trim() });
			if (sectionPage.cursor.getCount() > 0) {
				sectionPage.cursor.moveToFirst();
				int id = Integer.parseInt(sectionPage.cursor.getString(sectionPage.cursor
						.getColumnIndex("_id")));
				// Speech is stopped and the engine shut down before the new page starts.
				if (id > 0) {
					// stop tts if running
					sectionPage.textToSpeech.stop();
					sectionPage.textToSpeech.shutdown();
					Intent intent = new Intent(sectionPage, SectionPage.class);
					intent.putExtra("SECTION_ID", id);
					sectionPage.startActivity(intent);
				}
			} else {
				sectionPage.showMessage("Enter Correct Section!!!");
			}
			sectionPage.cursor.close();
		} else {
			sectionPage.showMessage("Enter Some Section!!!");
		}

	}
}
