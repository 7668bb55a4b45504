/*
 * Bottom sheet behavior whose touch and nested-scroll overrides all pass their arguments straight
 * to BottomSheetBehavior and return its results, so it acts exactly like the base class. One
 * constructor serves creation in code and the other inflation from layout attributes.
 */
package com.netease.meixue.view;

import android.content.Context;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.CoordinatorLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class LnpBottomSheetBehavior<V extends View> extends BottomSheetBehavior<V> {

    /**
     * Used when the behavior is created in code; the base no-argument constructor runs implicitly.
     */
    public LnpBottomSheetBehavior() {

    }

    /**
     * Called with the layout's context and attributes when the behavior is declared in XML,
     * letting the base class read its own attributes.
     */
    public LnpBottomSheetBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Returns the base result unchanged, so touch interception is decided entirely by
     * BottomSheetBehavior.
     */
    @Override
    public boolean onInterceptTouchEvent(CoordinatorLayout parent, V child, MotionEvent event) {
        return super.onInterceptTouchEvent(parent, child, event);
    }

    @Override
    public boolean onTouchEvent(CoordinatorLayout parent, V child, MotionEvent event) {
        return super.onTouchEvent(parent, child, event);
    }

    @Override
    public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, V child, View directTargetChild, View target, int nestedScrollAxes) {
        return super.onStartNestedScroll(coordinatorLayout, child, directTargetChild, target, nestedScrollAxes);
    }

    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, V child, View target, int dx, int dy, int[] consumed) {
        super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed);
    }

    @Override
    public void onStopNestedScroll(CoordinatorLayout coordinatorLayout, V child, View target) {
        super.onStopNestedScroll(coordinatorLayout, child, target);
    }

    @Override
    public boolean onNestedPreFling(CoordinatorLayout coordinatorLayout, V child, View target, float velocityX, float velocityY) {
        return super.onNestedPreFling(coordinatorLayout, child, target, velocityX, velocityY);
    }
}
