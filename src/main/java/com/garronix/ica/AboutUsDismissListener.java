/*
 * Dialog button handler for the AboutUs screen; a click on it performs no action.
 */
package com.garronix.ica;

import android.content.DialogInterface;

class AboutUsDismissListener implements DialogInterface.OnClickListener{
	AboutUsDismissListener(AboutUs a){
		
	}
	public void onClick(DialogInterface d,int id){
		
	}
}
