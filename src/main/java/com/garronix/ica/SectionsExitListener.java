/*
 * Dialog button handler that moves the Sections activity's task to the background, even when
 * Sections is not the task root.
 */
package com.garronix.ica;

import android.content.DialogInterface;

class SectionsExitListener implements DialogInterface.OnClickListener{
	final Sections sections;
	SectionsExitListener(Sections sections){
		this.sections = sections;
	}
	public void onClick(DialogInterface d,int id){
		sections.moveTaskToBack(true);
	}
}
