/*
 * Extends the app bar's coordinator behavior so that, after the base class has handled each nested
 * pre-scroll and scroll, a fling that keeps pushing toward an end the bar has already reached is
 * stopped on the scrolling view.
 */
package com.netease.meixue.view.fragment;

import android.content.Context;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stops a non-touch (fling) nested scroll once the app bar has reached its fully
 * expanded or fully collapsed position.
 */
public class FixAppBarLayoutBehavior extends AppBarLayout.Behavior {
    public FixAppBarLayoutBehavior() {
        super();
    }

    /**
     * CoordinatorLayout uses this two-argument form when the behavior is named in a layout
     * attribute.
     */
    public FixAppBarLayoutBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onNestedScroll(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type) {
        super.onNestedScroll(coordinatorLayout, child, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type);
        fixScrollState(dyUnconsumed, child, target, type);
    }

    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target, int dx, int dy, int[] consumed, int type) {
        super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type);
        fixScrollState(dy, child, target, type);
    }

    private void fixScrollState(int dy, AppBarLayout child, View target, int type) {
        // type 1 is a non-touch (fling) scroll
        if (type == 1) {
            final int currentOffset = getTopAndBottomOffset();
            // The offset is 0 when fully expanded and -getTotalScrollRange() when fully collapsed.
            // With a range of 300, an offset of -300 and a fling dy of 40, the fling is stopped;
            // at an offset of -150 it goes on.
            if ((dy < 0 && currentOffset == 0) || (dy > 0 && currentOffset == -child.getTotalScrollRange())) {
                android.support.v4.view.ViewCompat.stopNestedScroll(target, 1);
            }
        }
    }
}
