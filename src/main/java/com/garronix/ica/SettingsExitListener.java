package com.garronix.ica;

import android.content.DialogInterface;

/**
 * Moves the whole task to the background rather than finishing Settings, even when Settings is not
 * the root.
 */
class SettingsExitListener implements DialogInterface.OnClickListener{
	final Settings s;
	SettingsExitListener(Settings s){
		this.s = s;
	}
	public void onClick(DialogInterface d,int id){
		s.moveTaskToBack(true);
	}
}
