/*
 * Lets a CoordinatorLayout act as both a nested scrolling parent and a nested scrolling child, so
 * scrolls from its descendants reach its own behaviors and are also passed up to an enclosing
 * nested scrolling parent. Each parent callback first runs the CoordinatorLayout implementation,
 * then forwards the same event through NestedScrollingChildHelper. The NestedScrollingChild
 * methods only delegate to that helper. Start and stop are paired: onStartNestedScroll begins a
 * nested scroll on the helper, and onStopNestedScroll ends it.
 */
package com.netease.meixue.view.widget;

import android.content.Context;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.NestedScrollingChild;
import android.support.v4.view.NestedScrollingChildHelper;
import android.util.AttributeSet;
import android.view.View;

public class NestedCoordinatorLayout extends CoordinatorLayout implements NestedScrollingChild {

    /**
     * Holds the child-side nested scroll state; it is initialised after the superclass constructor
     * returns and before the setNestedScrollingEnabled calls in the constructors, which rely on
     * it.
     */
    private NestedScrollingChildHelper nestedScrollHelper = new NestedScrollingChildHelper(this);

    public NestedCoordinatorLayout(Context context) {
        super(context);
        // Child nested scrolling is enabled here; without it, the helper's dispatch calls do
        // nothing and return false.
        setNestedScrollingEnabled(true);
    }

    public NestedCoordinatorLayout(Context context, AttributeSet attr) {
        super(context, attr);
        setNestedScrollingEnabled(true);
    }

    public NestedCoordinatorLayout(Context context, AttributeSet attrs,
                                 int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setNestedScrollingEnabled(true);
    }

    @Override
    public boolean onStartNestedScroll(View child, View target, int nestedScrollAxes) {
        boolean superResult = super.onStartNestedScroll(child, target, nestedScrollAxes);
        // Both sides are asked even when one accepts, and true is returned if either takes the
        // scroll, so the later pre-scroll, scroll and fling callbacks keep arriving.
        boolean result = startNestedScroll(nestedScrollAxes);
        return superResult || result;
    }

    @Override
    public void onStopNestedScroll(View child) {
        super.onStopNestedScroll(child);
        stopNestedScroll();
    }

    @Override
    public void onNestedPreScroll(View target, int dx, int dy, int[] consumed) {
        // Separate arrays keep what the local behaviors consumed apart from what the outer parent
        // consumed, so each amount can be added into consumed.
        int[][] nestedArray = new int[2][2];
        super.onNestedPreScroll(target, dx, dy, nestedArray[0]);
        dispatchNestedPreScroll(dx, dy, nestedArray[1], null);     //Notice the result in nestedArray[1]
        // For dy = 30, where the behaviors consume 10 and the outer parent 15, consumed[1] becomes
        // 25, which leaves 5 for the child that started the scroll.
        consumed[0] = nestedArray[0][0] + nestedArray[1][0];
        consumed[1] = nestedArray[0][1] + nestedArray[1][1];
    }

    @Override
    public void onNestedScroll(View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
        super.onNestedScroll(target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed);
        // The deltas go up unchanged after the local behaviors have seen them; no window offset is
        // tracked because null is passed.
        dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, null);
    }

    @Override
    public boolean onNestedPreFling(View target, float velocityX, float velocityY) {
        boolean resultSuper = super.onNestedPreFling(target, velocityX, velocityY);
        // True if either the local behaviors or the outer parent handled the pre-fling.
        boolean result = dispatchNestedPreFling(velocityX, velocityY);
        return resultSuper || result;
    }

    @Override
    public boolean onNestedFling(View target, float velocityX, float velocityY, boolean consumed) {
        boolean superResult = super.onNestedFling(target, velocityX, velocityY, consumed);
        boolean result = dispatchNestedFling(velocityX, velocityY, consumed);
        return superResult || result;
    }

    @Override
    public void setNestedScrollingEnabled(boolean enabled) {
        nestedScrollHelper.setNestedScrollingEnabled(enabled);
    }

    @Override
    public boolean isNestedScrollingEnabled() {
        return nestedScrollHelper.isNestedScrollingEnabled();
    }

    @Override
    public boolean startNestedScroll(int axes) {
        return nestedScrollHelper.startNestedScroll(axes);
    }

    @Override
    public void stopNestedScroll() {
        nestedScrollHelper.stopNestedScroll();
    }

    @Override
    public boolean hasNestedScrollingParent() {
        return nestedScrollHelper.hasNestedScrollingParent();
    }

    @Override
    public boolean dispatchNestedScroll(int dxConsumed, int dyConsumed,
                                        int dxUnconsumed, int dyUnconsumed, int[] offsetInWindow) {
        return nestedScrollHelper.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow);
    }

    @Override
    public boolean dispatchNestedPreScroll(int dx, int dy, int[] consumed,
                                           int[] offsetInWindow) {
        return nestedScrollHelper.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow);
    }

    @Override
    public boolean dispatchNestedFling(float velocityX, float velocityY, boolean consumed) {
        return nestedScrollHelper.dispatchNestedFling(velocityX, velocityY, consumed);
    }

    @Override
    public boolean dispatchNestedPreFling(float velocityX, float velocityY) {
        return nestedScrollHelper.dispatchNestedPreFling(velocityX, velocityY);
    }
}
