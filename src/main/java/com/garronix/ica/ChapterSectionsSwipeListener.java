package com.garronix.ica;

import android.app.Activity;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

public class ChapterSectionsSwipeListener implements View.OnTouchListener {

	final  ChapterSections chapterSections;
	private float downX, upX;

	private float downY, upY;


	/**
	 * Every path returns false, so the list still receives the touch; the swipe only sets the
	 * clickAllowed flag and may finish the activity.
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

			// Down minus up: moving from x=500 to x=200 gives deltaX 300, a right-to-left swipe.
			float deltaX = downX - upX;
			float deltaY = downY - upY;

			// horizontal swipe detection
			if (Math.abs(deltaX) > 200) {
				// left or right
				if (deltaX < 0) {
					Log.i("ActivitySwipeDetector", "LeftToRightSwipe!");
					// Any swipe over 200 pixels blocks clicks; only a move of 200 pixels or less
					// each way, treated as a tap, permits them.
					chapterSections.clickAllowed = false;
					return false;
				}
				if (deltaX > 0) {
					Log.i("ActivitySwipeDetector", "RightToLeftSwipe!");
					chapterSections.clickAllowed = false;
					// A right-to-left swipe also closes ChapterSections.
					chapterSections.finish();
					return false;
				}
			} else if (Math.abs(deltaY) <= 200) {
				Log.i("ActivitySwipeDetector", "Swipe was only " + Math.abs(deltaX) + " long, need at least " + 200);
				chapterSections.clickAllowed = true;
				// consider as something else - a screen tap for example
				return false;
			}

			// vertical swipe detection
			if (Math.abs(deltaY) > 200){
				// top or down
				if (deltaY < 0) { 
					Log.i("ActivitySwipeDetector", "onTopToBottomSwipe!");
					chapterSections.clickAllowed = false;
					return false;
				}
				if (deltaY > 0) { 
					Log.i("ActivitySwipeDetector", "onBottomToTopSwipe!");
					chapterSections.clickAllowed = false;
				}
				return false;
			}
			else {
				Log.i("ActivitySwipeDetector", "Swipe was only " + Math.abs(deltaX) + " long, need at least " + 200);
				chapterSections.clickAllowed = false;
				// consider as something else - a screen tap for example
			}

		}
		}
		return false;
	}

	public ChapterSectionsSwipeListener(ChapterSections chapterSections,Activity activity) {
		this.chapterSections = chapterSections;
	}
}
