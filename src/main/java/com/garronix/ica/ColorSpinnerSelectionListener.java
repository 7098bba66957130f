/*
 * Spinner listener that records the chosen position in the static Settings.spinner2Value and logs
 * it; clearing the selection leaves the stored value unchanged.
 */
package com.garronix.ica;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

class ColorSpinnerSelectionListener implements  AdapterView.OnItemSelectedListener {

	public void onItemSelected(AdapterView<?> parent, View view, 
			int pos, long id) {
		Settings.spinner2Value = pos;
		Log.i("Spinner2 POS",Integer.toString(pos));
	    	
	}

	public void onNothingSelected(AdapterView<?> parent) {
		// Do nothing.
	}


	ColorSpinnerSelectionListener(Settings s){
	}
}
