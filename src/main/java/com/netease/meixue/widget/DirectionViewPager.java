/*
 * A ViewPager that can refuse swipes by direction: both touch handlers ask isSwipeAllowed first
 * and pass the event to the pager only when it returns true. The rule comes from
 * setAllowedSwipeDirection, and onInterceptTouchEvent first hands the current page index to an
 * attached AnswerDetailsActivity.
 */
package com.netease.meixue.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.netease.meixue.activity.AnswerDetailsActivity;

public class DirectionViewPager extends ViewPager {
    /**
     * Null until set; null acts like all here, since it matches none of the four checks and every
     * event falls through to true.
     */
    private SwipeDirection allowedDirection;

    // X of the last touch-down, used to detect swipe direction
    private float touchStartX;
    private AnswerDetailsActivity answerDetailsActivity;

    public DirectionViewPager(Context context) {
        super(context);
    }

    public DirectionViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return isSwipeAllowed(event) && super.onTouchEvent(event);
    }

    public void setAnswerDetailsActivity(AnswerDetailsActivity answerDetailsActivity) {
        this.answerDetailsActivity = answerDetailsActivity;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (this.answerDetailsActivity != null) {
            answerDetailsActivity.updateSwipeDirection(getCurrentItem());
        }
        return isSwipeAllowed(event) && super.onInterceptTouchEvent(event);
    }

    private boolean isSwipeAllowed(MotionEvent event) {
        if (allowedDirection == SwipeDirection.all) {
            return true;
        }

        if (allowedDirection == SwipeDirection.none) {
            return false;

        }

        // The touch-down is always let through and records its x for later moves: a down at x 200
        // then a move to x 260 gives diffX 60, which is refused under right and passed under left.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            touchStartX = event.getX();
            return true;
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            try {
                float diffX = event.getX() - touchStartX;
                if (diffX > 0 && allowedDirection == SwipeDirection.right) {
                    return false;
                } else if (diffX < 0 && allowedDirection == SwipeDirection.left) {
                    return false;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return true;
    }

    public void setAllowedSwipeDirection(SwipeDirection direction) {
        this.allowedDirection = direction;
    }

    public enum SwipeDirection {
        all, left, right, none;
    }
}
