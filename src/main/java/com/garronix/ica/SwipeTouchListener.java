/*
 * Tracks one touch from ACTION_DOWN to ACTION_UP and logs a swipe direction when the finger moved
 * more than 200 pixels horizontally or vertically. Every path returns false, so the view still
 * receives all touch events. The constructor ignores both of its arguments.
 */
package com.garronix.ica;

import android.app.Activity;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

//touch listener that detects and logs swipes
public class SwipeTouchListener implements View.OnTouchListener {
	private float downX, downY, upX, upY;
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

			// The delta is down minus up, so a positive value means the finger moved left. For
			// example, down at x=500 and up at x=250 gives 250, which exceeds 200 and logs
			// RightToLeftSwipe.
			float deltaX = downX - upX;
			float deltaY = downY - upY;

			// swipe horizontal?
			if (Math.abs(deltaX) > 200) {
				// left or right
				if (deltaX < 0) {
					Log.i("ActivitySwipeDetector", "LeftToRightSwipe!");
					return false;
				}
				if (deltaX > 0) {
					Log.i("ActivitySwipeDetector", "RightToLeftSwipe!");
					return false;
				}
			} else if (Math.abs(deltaY) <= 200) {
				Log.i("ActivitySwipeDetector", "Swipe was only " + Math.abs(deltaX) +
						" long, need at least " + 200);
				return false;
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
					return false;
				}
			} else {
				Log.i("ActivitySwipeDetector", "Swipe was only " + Math.abs(deltaX) +
						" long, need at least " + 200);
				return false;
			}

			return false;
		}
		}
		return false;
	}
	public SwipeTouchListener(SectionPage sectionPage, Activity activity) {}
}
