package com.garronix.ica;

import android.app.Activity;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

public class SectionsSwipeListener implements View.OnTouchListener {

	final  Sections s;
	private float downX, upX;

	private float downY, upY;


	/**
	 * Every path returns false, so the view still gets the touch for its own click handling; only
	 * the Sections clickAllowed flag changes.
	 */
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

			// Down minus up: a finger moving from x=500 to x=200 gives deltaX 300, a right-to-left
			// move.
			float deltaX = downX - upX;
			float deltaY = downY - upY;

			// horizontal swipe detection
			if (Math.abs(deltaX) > 200) {
				// left or right
				if (deltaX < 0) {
					Log.i("ActivitySwipeDetector", "LeftToRightSwipe!");
					// A left-to-right swipe of more than 200 pixels permits clicks.
					s.clickAllowed = true;
					return false;
				}
				// A right-to-left swipe returns without touching clickAllowed, so the previous
				// value stays.
				if (deltaX > 0) {
					return false;
				}
			} else if (Math.abs(deltaY) <= 200) {
				Log.i("ActivitySwipeDetector", "Swipe was only " + Math.abs(deltaX) + " long, need at least " + 200);
				// A move of 200 pixels or less each way, for example deltaX -50 and deltaY 10,
				// counts as a tap and permits clicks.
				s.clickAllowed = true;
				// consider as something else - a screen tap for example
				return false;
			}

			// vertical swipe detection
			if (Math.abs(deltaY) > 200){
				// top or down
				if (deltaY < 0) { 
					Log.i("ActivitySwipeDetector", "onTopToBottomSwipe!");
					s.clickAllowed = false;
					return false;
				}
				if (deltaY > 0) { 
					Log.i("ActivitySwipeDetector", "onBottomToTopSwipe!");
					s.clickAllowed = false;
				}
				return false;
			}
			else {
				Log.i("ActivitySwipeDetector", "Swipe was only " + Math.abs(deltaX) + " long, need at least " + 200);
				s.clickAllowed=false;
				// consider as something else - a screen tap for example
			}

		}
		}
		return false;
	}

	public SectionsSwipeListener(Sections sections,Activity activity) {
		this.s = sections;
	}
}
