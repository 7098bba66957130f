/*
 * Dialog button handler that sends the AboutUs activity's task to the background; passing true
 * does this even when AboutUs is not the task root.
 */
package com.garronix.ica;

import android.content.DialogInterface;

class AboutUsExitListener implements DialogInterface.OnClickListener{
	final AboutUs aboutUs;
	AboutUsExitListener(AboutUs aboutUs){
		this.aboutUs = aboutUs;
	}
	public void onClick(DialogInterface d,int id){
		aboutUs.moveTaskToBack(true);
	}
}
