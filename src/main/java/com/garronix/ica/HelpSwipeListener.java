/*
 * Closes the Help activity when the finger lifts more than 200 px left of where it went down; all
 * other gestures are only logged. Every path returns false, so the touched view still handles the
 * event itself.
 */
package com.garronix.ica;

import android.app.Activity;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

public class HelpSwipeListener implements View.OnTouchListener {

	/**
	 * The down coordinates are kept from ACTION_DOWN for the matching ACTION_UP.
	 */
	private float downX, downY, upX, upY;
	final Help help;

	public HelpSwipeListener(Help help, Activity activity) {
		this.help = help;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN: {
			downX = event.getX();
			downY = event.getY();
			return false;
		}
		case MotionEvent.ACTION_UP: {
			upX = event.getX();
			upY = event.getY();

			float deltaX = downX - upX;
			float deltaY = downY - upY;

			// swipe horizontal?
			if (Math.abs(deltaX) > 200) {
				// left or right
				if (deltaX < 0) {
					Log.i("ActivitySwipeDetector", "LeftToRightSwipe!");
					return false;
				}
				// Example: down at x=500 and up at x=200 gives deltaX 300, a right-to-left swipe
				// that finishes Help.
				if (deltaX > 0) {

					Log.i("ActivitySwipeDetector", "RightToLeftSwipe!");
					help.finish();
					return false;
				}
			} else if (Math.abs(deltaY) <= 200) {
				// Moves of 200 px or less on both axes end here.
				Log.i("ActivitySwipeDetector",
						"Swipe was only " + Math.abs(deltaX)
								+ " long, need at least " + 200);
				return false; // We don't consume the event
			}

			// swipe vertical?
			if (Math.abs(deltaY) > 200) {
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
			Log.i("ActivitySwipeDetector",
					"Swipe was only " + Math.abs(deltaX)
							+ " long, need at least " + 200);
			return false; // We don't consume the event
		}

		}
		return false;
	}
}
