/*
 * Touch listener that pairs a finger-down and a finger-up position to classify a gesture on the
 * AboutUs screen. A horizontal travel over 200 pixels from right to left finishes the activity;
 * other swipes and short taps are only logged. The down coordinates are kept in fields between
 * events, so ACTION_DOWN must arrive before ACTION_UP. Every path returns false, leaving the event
 * to other handlers.
 */
package com.garronix.ica;

import android.app.Activity;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

public class AboutUsSwipeListener implements View.OnTouchListener {

	final  AboutUs a;
	private float downX, upX;

	private float downY, upY;


	public boolean onTouch(View v, MotionEvent event) {
		switch(event.getAction()){
		case MotionEvent.ACTION_DOWN: {
			downX = event.getX();
			downY = event.getY();
			return false;
		}
		case MotionEvent.ACTION_UP: {
			upX = event.getX();
			upY = event.getY();

			// Deltas are down minus up, so a finger moving left from x 500 to 250 gives deltaX
			// 250, which is read as right to left.
			float deltaX = downX - upX;
			float deltaY = downY - upY;

			// horizontal swipe detection
			if (Math.abs(deltaX) > 200) {
				// left or right
				if (deltaX < 0) {
					Log.i("ActivitySwipeDetector", "LeftToRightSwipe!");
					return false;
				}
				if (deltaX > 0) {
					Log.i("ActivitySwipeDetector", "RightToLeftSwipe!");
					a.finish();
					return false;
				}
			} else if (Math.abs(deltaY) <= 200) {
				Log.i("ActivitySwipeDetector", "Swipe was only " + Math.abs(deltaX) + " long, need at least " + 200);
				// consider as something else - a screen tap for example
				return false;
			}

			// vertical swipe detection
			if (Math.abs(deltaY) > 200){
				// top or down
				if (deltaY < 0) { 
					Log.i("ActivitySwipeDetector", "onTopToBottomSwipe!");
					return false;
				}
				if (deltaY > 0) { 
					Log.i("ActivitySwipeDetector", "onBottomToTopSwipe!");
				}
				return false;
			}
			else {
				Log.i("ActivitySwipeDetector", "Swipe was only " + Math.abs(deltaX) + " long, need at least " + 200);
				// consider as something else - a screen tap for example
			}

		}
		}
		return false;
	}

	public AboutUsSwipeListener(AboutUs aboutUs,Activity activity) {
		this.a = aboutUs;
	}
}
