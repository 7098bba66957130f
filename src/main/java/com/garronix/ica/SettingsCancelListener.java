/*
 * Dialog button handler for the Settings screen whose click runs no code.
 */
package com.garronix.ica;

import android.content.DialogInterface;

class SettingsCancelListener implements DialogInterface.OnClickListener{
	SettingsCancelListener(Settings s){
		//nothing
	}
	public void onClick(DialogInterface d,int id){
		
	}
}
