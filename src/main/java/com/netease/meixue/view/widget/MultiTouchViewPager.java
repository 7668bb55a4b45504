/*
 * A ViewPager that still lets multi-pointer gestures reach its own interception after a child has
 * asked it not to intercept. It records the latest disallow request and lifts it for the length of
 * one dispatch.
 */
package com.netease.meixue.view.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class MultiTouchViewPager extends ViewPager {

    /**
     * The last value passed to requestDisallowInterceptTouchEvent, read by dispatchTouchEvent.
     */
    private boolean interceptDisallowed = false;

    public MultiTouchViewPager(Context context) {
        super(context);
    }

    public MultiTouchViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void requestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        this.interceptDisallowed = disallowIntercept;
        super.requestDisallowInterceptTouchEvent(disallowIntercept);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // For events with two or more pointers it re-allows interception during this dispatch,
        // then sets the disallow again, so the child's request still holds for later
        // single-pointer events.
        if (ev.getPointerCount() > 1 && (interceptDisallowed)) {
            requestDisallowInterceptTouchEvent(false);
            boolean handled = super.dispatchTouchEvent(ev);
            requestDisallowInterceptTouchEvent(true);
            return handled;
        } else {
            return super.dispatchTouchEvent(ev);
        }
    }
}
