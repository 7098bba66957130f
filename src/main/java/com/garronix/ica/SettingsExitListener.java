/*
 * Dialog button handler that moves the Settings activity's task to the background, even when
 * Settings is not the task root.
 */
package com.garronix.ica;

import android.content.DialogInterface;

class SettingsExitListener implements DialogInterface.OnClickListener{
	final Settings settings;
	SettingsExitListener(Settings settings){
		this.settings = settings;
	}
	public void onClick(DialogInterface d,int id){
		settings.moveTaskToBack(true);
	}
}
