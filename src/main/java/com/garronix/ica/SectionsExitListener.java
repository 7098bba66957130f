package com.garronix.ica;

import android.content.DialogInterface;

/**
 * Sends the whole task to the background instead of finishing Sections; true allows this even when
 * Sections is not the task root.
 */
class SectionsExitListener implements DialogInterface.OnClickListener{
	final Sections s;
	SectionsExitListener(Sections s){
		this.s = s;
	}
	public void onClick(DialogInterface d,int id){
		s.moveTaskToBack(true);
	}
}
