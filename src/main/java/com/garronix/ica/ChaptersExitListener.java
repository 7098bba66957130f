/*
 * Dialog button handler that moves the Chapters activity's task to the background, even when
 * Chapters is not the task root.
 */
package com.garronix.ica;

import android.content.DialogInterface;

class ChaptersExitListener implements DialogInterface.OnClickListener{
	final Chapters chapters;
	ChaptersExitListener(Chapters chapters){
		this.chapters = chapters;
	}
	public void onClick(DialogInterface d,int id){
		chapters.moveTaskToBack(true);
	}
}
