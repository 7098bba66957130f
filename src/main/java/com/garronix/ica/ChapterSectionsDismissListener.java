/*
 * Dialog button handler for the ChapterSections screen whose click performs no action.
 */
package com.garronix.ica;

import android.content.DialogInterface;

class ChapterSectionsDismissListener implements DialogInterface.OnClickListener{
	ChapterSectionsDismissListener(ChapterSections chapterSections){

	}
	public void onClick(DialogInterface d,int id){

	}
}
