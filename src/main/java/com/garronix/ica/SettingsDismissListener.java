/*
 * Dialog button handler for the Settings screen; a click performs no action.
 */
package com.garronix.ica;

import android.content.DialogInterface;

class SettingsDismissListener implements DialogInterface.OnClickListener{
	SettingsDismissListener(Settings s){

	}
	public void onClick(DialogInterface d,int id){

	}
}
