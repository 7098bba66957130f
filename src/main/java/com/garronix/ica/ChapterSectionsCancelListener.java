/*
 * Dialog button handler for the ChapterSections screen; its click runs no code, so pressing it
 * changes nothing here.
 */
package com.garronix.ica;

import android.content.DialogInterface;

class ChapterSectionsCancelListener implements DialogInterface.OnClickListener{
	ChapterSectionsCancelListener(ChapterSections chapterSections){
		//nothing
	}
	public void onClick(DialogInterface d,int id){

	}
}
