package com.garronix.ica;

import android.content.DialogInterface;

/**
 * Moves the whole task to the background rather than finishing AboutUs, even when AboutUs is not
 * the root.
 */
class AboutUsExitListener implements DialogInterface.OnClickListener{
	final AboutUs a;
	AboutUsExitListener(AboutUs a){
		this.a = a;
	}
	public void onClick(DialogInterface d,int id){
		a.moveTaskToBack(true);
	}
}
