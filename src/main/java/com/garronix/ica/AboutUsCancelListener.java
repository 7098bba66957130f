/*
 * Dialog button handler for the AboutUs screen whose click runs no code at all.
 */
package com.garronix.ica;

import android.content.DialogInterface;

class AboutUsCancelListener implements DialogInterface.OnClickListener{
	AboutUsCancelListener(AboutUs a){
		//nothing
	}
	public void onClick(DialogInterface d,int id){
		
	}
}
