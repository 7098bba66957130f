/*
 * Dialog button handler for the Sections screen whose click runs no code.
 */
package com.garronix.ica;

import android.content.DialogInterface;

class SectionsDismissListener implements DialogInterface.OnClickListener{
	SectionsDismissListener(Sections s){
		
	}
	public void onClick(DialogInterface d,int id){
		
	}
}
