/*
 * Shows a splash layout with an icon in the title bar and starts a SplashTimerThread that is given
 * this activity. A touch-down sets splashRunning to false. When the orientation changes, the
 * landscape or portrait splash layout is loaded again.
 */
package com.garronix.ica;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.Window;

public class SplashScreen extends Activity {
 protected boolean splashRunning = true;
 protected int splashDurationMs = 5000;
 
 @Override
 public void onConfigurationChanged(Configuration conf) {
		int currentOrientation = conf.orientation;     
		if (currentOrientation == Configuration.ORIENTATION_LANDSCAPE) {     
		    // A square or undefined orientation keeps the current layout.
		    setContentView(R.layout.landsplash);    
		}     
		else if (currentOrientation == Configuration.ORIENTATION_PORTRAIT){     
		    setContentView(R.layout.splash); 
		}
		super.onConfigurationChanged(conf);
  
	  }
 
 @Override
 public void onCreate(Bundle savedInstanceState) {
  super.onCreate(savedInstanceState);
  
  // The right-icon feature must be requested before setContentView, and the icon drawable is set
  // afterwards.
  requestWindowFeature(Window.FEATURE_RIGHT_ICON);
  
  setContentView(R.layout.splash);
  
  getWindow().setFeatureDrawableResource(Window.FEATURE_RIGHT_ICON, R.drawable.icon);
  
  // thread for displaying the SplashScreen
  new SplashTimerThread(this).start();
 } 
 
 @Override
 public boolean onTouchEvent(MotionEvent event) {
  if(event.getAction() == MotionEvent.ACTION_DOWN) {
   splashRunning = false;

  }
   // Every touch event is reported as consumed, not just touch-down.
   return true;
 }
}
