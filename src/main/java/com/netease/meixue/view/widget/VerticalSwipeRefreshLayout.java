/*
 * A SwipeRefreshLayout that stops intercepting once a touch moves sideways, so horizontally
 * scrolling children keep those gestures. A down event records the start point and clears the
 * swiping flag. Each move then compares the offsets, and once a sideways swipe is detected, the
 * remaining moves of that gesture are not intercepted. Up and cancel clear the flag again.
 */
package com.netease.meixue.view.widget;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

/**
 * Use it like SwipeRefreshLayout.<br>
 * But does not intercept horizontal swipes.
 */
public class VerticalSwipeRefreshLayout extends SwipeRefreshLayout {

    private float downY;
    private float downX;
    /**
     * Minimum travel in pixels, scaled for the device, before a horizontal move counts as a swipe.
     */
    private final int touchSlop;
    private boolean isSwiping;

    public VerticalSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        boolean ret = false;
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                downX = ev.getX();
                isSwiping = false;
                ret = super.onInterceptTouchEvent(ev);
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                isSwiping = false;
                ret = super.onInterceptTouchEvent(ev);
                break;
            case MotionEvent.ACTION_MOVE:
                if(!isSwiping) {
                    float currentY = ev.getY();
                    float offsetX = Math.abs(ev.getX() - downX);
                    float offsetY = Math.abs(currentY - downY);
                    // Horizontal wins when dx passes touch slop and exceeds half of dy. With a
                    // slop of 8, dx 20 and dy 30 counts as sideways (20 > 15), while dx 20 and dy
                    // 50 does not.
                    if (offsetX > touchSlop && offsetX > offsetY / 2) {
                        isSwiping = true;
                    } else {
                        ret = super.onInterceptTouchEvent(ev);
                    }
                }
                break;
            default:
                ret = super.onInterceptTouchEvent(ev);
                break;
        }
        // ret stays false for sideways moves, so the child keeps those events.
        return ret;
    }

}
