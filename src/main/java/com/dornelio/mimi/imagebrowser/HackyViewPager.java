/*
 * Pager whose touch interception falls back to not intercepting when the base pager throws
 * IllegalArgumentException or ArrayIndexOutOfBoundsException, logging the case instead of
 * crashing.
 */
package com.dornelio.mimi.imagebrowser;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;

/**
 * ViewPager that swallows pointer exceptions thrown while intercepting touch events.
 */
public class HackyViewPager extends NoPreloadViewPager {
	
	
	public HackyViewPager(Context context) {
		super(context);
	}
	
	public HackyViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	
	private static final String TAG = "HackyViewPager";
	
	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		try {
			// Returning false leaves the event to the child views, so a failed gesture only loses
			// interception for that event.
			return super.onInterceptTouchEvent(ev);
		} catch (IllegalArgumentException e) {
			Log.e(TAG, "hacky viewpager error1");
			return false;
		} catch (ArrayIndexOutOfBoundsException e) {
			Log.e(TAG, "hacky viewpager error2");
			return false;
			
		}
	}
	
	
}
