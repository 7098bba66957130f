/*
 * Dialog button handler for the Chapters screen; a click performs no action.
 */
package com.garronix.ica;

import android.content.DialogInterface;

class ChaptersDismissListener implements DialogInterface.OnClickListener{
	ChaptersDismissListener(Chapters chapters){

	}
	public void onClick(DialogInterface d,int id){

	}
}
