/*
 * Turns touches on the search screen into swipe decisions that set Search.itemClickEnabled or
 * close the screen. It measures the distance between the last down point and the up point against
 * 200 pixels on each axis.
 */
package com.garronix.ica;

import android.app.Activity;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

public class SearchSwipeListener implements View.OnTouchListener {

	final Search search;
	/**
	 * downX and downY keep the last ACTION_DOWN point until the matching ACTION_UP reads them.
	 */
	private float downX, downY, upX, upY;

	public boolean onTouch(View v, MotionEvent event) {
		// Every branch returns false, so the list still receives each touch, and actions other
		// than down and up are passed straight through.
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN: {
			downX = event.getX();
			downY = event.getY();
			return false;
		}
		case MotionEvent.ACTION_UP: {
			upX = event.getX();
			upY = event.getY();

			// A positive deltaX means the finger moved left. For example, down at x 500 and up at
			// x 250 gives 250: a right-to-left swipe that disables taps and finishes Search.
			float deltaX = downX - upX;
			float deltaY = downY - upY;

			// swipe horizontal?
			if (Math.abs(deltaX) > 200) {
				// left or right
				if (deltaX < 0) {

					Log.i("ActivitySwipeDetector", "LeftToRightSwipe!");
					search.itemClickEnabled = true;
					return false;
				}
				if (deltaX > 0) {

					Log.i("ActivitySwipeDetector", "RightToLeftSwipe!");
					 search.itemClickEnabled = false;
					search.finish();
					return false;
				}
			} else if (Math.abs(deltaY) <= 200) {
				Log.i("ActivitySwipeDetector", "Swipe was only " + Math.abs(deltaX)
						+ " long, need at least " + 200);
				search.itemClickEnabled = true;
				return false; // We don't consume the event
			}

			// swipe vertical?
			if (Math.abs(deltaY) > 200) {
				// top or down
				if (deltaY < 0) {

					Log.i("ActivitySwipeDetector", "onTopToBottomSwipe!");

					 search.itemClickEnabled = false;
					return false;
				}
				if (deltaY > 0) {

					Log.i("ActivitySwipeDetector", "onBottomToTopSwipe!");

					 search.itemClickEnabled = false;
					return false;
				}
			} else {
				Log.i("ActivitySwipeDetector", "Swipe was only " + Math.abs(deltaX)
						+ " long, need at least " + 200);
				 search.itemClickEnabled = false;
				return false; // We don't consume the event
			}

		}
		}
		return false;
	}

	public SearchSwipeListener(Search search, Activity activity) {

		this.search = search;

	}

}
