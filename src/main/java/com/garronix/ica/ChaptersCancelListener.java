/*
 * Dialog button handler for the Chapters screen whose click runs no code.
 */
package com.garronix.ica;

import android.content.DialogInterface;

class ChaptersCancelListener implements DialogInterface.OnClickListener{
	ChaptersCancelListener(Chapters chapters){
		//nothing
	}
	public void onClick(DialogInterface d,int id){

	}
}
