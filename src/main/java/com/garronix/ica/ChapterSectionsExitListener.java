/*
 * Dialog button handler that moves the ChapterSections activity's task to the background; passing
 * true does so even when that activity is not the task root.
 */
package com.garronix.ica;

import android.content.DialogInterface;

class ChapterSectionsExitListener implements DialogInterface.OnClickListener{
	final ChapterSections chapterSections;
	ChapterSectionsExitListener(ChapterSections chapterSections){
		this.chapterSections = chapterSections;
	}
	public void onClick(DialogInterface d,int id){
		chapterSections.moveTaskToBack(true);
	}
}
