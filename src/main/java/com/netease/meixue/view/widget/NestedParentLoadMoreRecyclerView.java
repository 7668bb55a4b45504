/*
 * Wraps the superclass's touch interception so that a drag is intercepted only once the active
 * pointer has moved past a touch slop along an axis the layout manager can scroll, letting child
 * views keep small or off-axis gestures. Down and pointer-down record the active pointer and its
 * rounded start position, moves compare against that start, and pointer-up hands tracking to
 * another pointer. setScrollingTouchSlop keeps the local slop in step with the one passed to the
 * superclass.
 */
package com.netease.meixue.view.widget;

import android.content.Context;
import android.support.v4.view.MotionEventCompat;
import android.support.v4.view.ViewConfigurationCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

public class NestedParentLoadMoreRecyclerView extends LoadMoreRecyclerView {

    /**
     * Position where the current gesture started.
     */
    private int mLastTouchX;
    /**
     * Not updated on moves, so dx and dy in onInterceptTouchEvent are measured from where the
     * active pointer went down.
     */
    private int mLastTouchY;

    /**
     * Pointer ID being used in the current motion event.
     */
    private int mActivePointerId = -1;

    /**
     * Distance a touch has to travel before it counts as a drag.
     */
    private int mTouchSlop;

    public NestedParentLoadMoreRecyclerView(Context context) {
        this(context, null);
    }

    public NestedParentLoadMoreRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setScrollingTouchSlop(int slopConstant) {
        super.setScrollingTouchSlop(slopConstant);
        final ViewConfiguration vc = ViewConfiguration.get(getContext());
        // Only the two named slop constants change mTouchSlop; any other value leaves it as it
        // was.
        switch (slopConstant) {
            case TOUCH_SLOP_DEFAULT:
                mTouchSlop = vc.getScaledTouchSlop();
                break;
            case TOUCH_SLOP_PAGING:
                mTouchSlop = ViewConfigurationCompat.getScaledPagingTouchSlop(vc);
                break;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        boolean canScroll = false;
        final int action = MotionEventCompat.getActionMasked(e);
        final int actionIndex = MotionEventCompat.getActionIndex(e);
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                mActivePointerId = MotionEventCompat.getPointerId(e, 0);
                // Adding 0.5 before the cast rounds a non-negative coordinate to the nearest
                // pixel, e.g. 12.6 becomes 13.
                mLastTouchX = (int) (e.getX() + 0.5f);
                mLastTouchY = (int) (e.getY() + 0.5f);
                canScroll = super.onInterceptTouchEvent(e);
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                mActivePointerId = MotionEventCompat.getPointerId(e, actionIndex);
                mLastTouchX = (int) (MotionEventCompat.getX(e, actionIndex) + 0.5f);
                mLastTouchY = (int) (MotionEventCompat.getY(e, actionIndex) + 0.5f);
                canScroll = super.onInterceptTouchEvent(e);
                break;
            case MotionEvent.ACTION_MOVE: {
                final int index = MotionEventCompat.findPointerIndex(e, mActivePointerId);
                // A negative index means the tracked pointer is not in this event; the move is
                // then not intercepted and the superclass does not see it.
                if (index >= 0) {
                    final int x = (int) (MotionEventCompat.getX(e, index) + 0.5f);
                    final int y = (int) (MotionEventCompat.getY(e, index) + 0.5f);
                    if (getScrollState() != SCROLL_STATE_DRAGGING) {
                        final int dx = x - mLastTouchX;
                        final int dy = y - mLastTouchY;
                        final boolean canScrollHorizontally = getLayoutManager().canScrollHorizontally();
                        final boolean canScrollVertically = getLayoutManager().canScrollVertically();
                        // Only intercept once the drag passes the slop along a scrollable axis
                        boolean startScrollH = canScrollHorizontally
                                && Math.abs(dx) > mTouchSlop
                                && (Math.abs(dx) >= Math.abs(dy) || canScrollVertically);
                        // Example with a vertical-only layout and slop 8: dx 30 and dy 5 set
                        // neither flag, since horizontal scrolling is off and 5 is not over 8, so
                        // the move stays with the children; dy 12 would set startScrollV.
                        boolean startScrollV = canScrollVertically
                                && Math.abs(dy) > mTouchSlop
                                && (Math.abs(dy) >= Math.abs(dx) || canScrollHorizontally);

                        canScroll = startScrollV || startScrollH
                                ? super.onInterceptTouchEvent(e) : false;
                    } else {
                        // Once dragging, interception is left wholly to the superclass.
                        canScroll = super.onInterceptTouchEvent(e);
                    }
                }
                break;
            }
            case MotionEvent.ACTION_POINTER_UP:
                if (MotionEventCompat.getPointerId(e, actionIndex) == mActivePointerId) {
                    // Picks another remaining pointer: if index 0 lifts, index 1 takes over,
                    // otherwise index 0 does, and tracking restarts from that pointer's position.
                    final int newIndex = actionIndex == 0 ? 1 : 0;
                    mActivePointerId = MotionEventCompat.getPointerId(e, newIndex);
                    mLastTouchX = (int) (MotionEventCompat.getX(e, newIndex) + 0.5f);
                    mLastTouchY = (int) (MotionEventCompat.getY(e, newIndex) + 0.5f);
                }
                canScroll = super.onInterceptTouchEvent(e);
                break;
            default:
                canScroll = super.onInterceptTouchEvent(e);
                break;
        }
        return canScroll;
    }
}
