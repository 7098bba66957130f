/*
 * Watches touches on the chapter list and, when the finger lifts, sorts the gesture by its
 * distance from the down point to set the shared clickAllowed flag on Chapters. Horizontal moves
 * over 200 px are checked first, then vertical ones. Every path returns false, so the view still
 * gets the event.
 */
package com.garronix.ica;

import android.app.Activity;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

public class ChaptersSwipeListener implements View.OnTouchListener {

	/**
	 * The down coordinates persist from the ACTION_DOWN call to the matching ACTION_UP call.
	 */
	private float downX, downY, upX, upY;
	final Chapters chapters;

	public ChaptersSwipeListener(Chapters chapters, Activity activity) {
		this.chapters = chapters;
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

			// Deltas are down minus up, so a negative deltaX means the finger moved right and a
			// negative deltaY means it moved down.
			float deltaX = downX - upX;
			float deltaY = downY - upY;

			// swipe horizontal?
			if (Math.abs(deltaX) > 200) {
				// left or right
				if (deltaX < 0) {
					// Example: down at x=100 and up at x=400 gives deltaX -300, a left-to-right
					// swipe that allows clicks.
					Log.i("ActivitySwipeDetector", "LeftToRightSwipe!");

					chapters.clickAllowed = true;
					return false;
				}
				// A right-to-left swipe leaves clickAllowed as it was.
				if (deltaX > 0) {

					return false;
				}
			} else if (Math.abs(deltaY) <= 200) {
				Log.i("ActivitySwipeDetector",
						"Swipe was only " + Math.abs(deltaX)
								+ " long, need at least " + 200);
				// A short move both ways is treated as a tap, so clicks stay allowed.
				chapters.clickAllowed = true;
				return false; // We don't consume the event
			}

			// swipe vertical?
			if (Math.abs(deltaY) > 200) {
				// top or down
				if (deltaY < 0) {
					Log.i("ActivitySwipeDetector", "onTopToBottomSwipe!");
					// A vertical move of more than 200 px in either direction blocks clicks.
					chapters.clickAllowed = false;
					return false;
				}
				if (deltaY > 0) {
					Log.i("ActivitySwipeDetector", "onBottomToTopSwipe!");
					chapters.clickAllowed = false;
				}
				return false;
			}
			Log.i("ActivitySwipeDetector",
					"Swipe was only " + Math.abs(deltaX)
							+ " long, need at least " + 200);
			chapters.clickAllowed = false;
			return false; // We don't consume the event
		}

		}
		return false;
	}
}
