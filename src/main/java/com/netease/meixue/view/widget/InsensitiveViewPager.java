/*
 * A ViewPager that refuses to intercept a move unless it is clearly horizontal, so vertical
 * gestures reach its children. Down events record the start point. On each move the total travel
 * from that point is checked against a settable slop and a ratio factor before the normal
 * ViewPager logic may run.
 */
package com.netease.meixue.view.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.MotionEvent;

public class InsensitiveViewPager extends ViewPager {

    private static final String TAG = InsensitiveViewPager.class.getSimpleName();

    private float downX;
    private float downY;
    /**
     * Zero until setTouchSlop is called, so by default any horizontal travel passes the slop
     * check.
     */
    private float touchSlop;
    /**
     * The highest vertical-to-horizontal travel ratio still treated as horizontal. Lower values
     * require flatter swipes.
     */
    private float factor = .5f;

    public InsensitiveViewPager(Context context) {
        super(context);
    }

    public InsensitiveViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setFactor(float factor) {
        this.factor = factor;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (android.support.v4.view.MotionEventCompat.getActionMasked(ev)) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getRawX();
                downY = ev.getRawY();
                break;

            case MotionEvent.ACTION_MOVE:
                if (!isHorizontalSwipe(ev)) {
                    // Returning false here skips the base class for this move, leaving the gesture
                    // to the children.
                    return false;
                }
                break;

        }

        return super.onInterceptTouchEvent(ev);
    }

    private boolean isHorizontalSwipe(MotionEvent ev) {
        float offsetX = Math.abs(ev.getRawX() - downX);
        float offsetY = Math.abs(ev.getRawY() - downY);
        Log.d(TAG, "offset: " + offsetX + ", " + offsetY);
        // Requires horizontal travel beyond the slop and a travel ratio below the factor. For
        // example, 40 px across and 10 px down gives 0.25 < 0.5, so it counts as horizontal. The
        // slop test runs first, so 0 px across with a 0 slop returns false before the division.
        return offsetX > touchSlop && offsetY / offsetX < factor;
    }

    public void setTouchSlop(int unit, float value) {
        // Converts the value from the given TypedValue unit (for example dp) into pixels using the
        // current display metrics.
        touchSlop = TypedValue.applyDimension(unit, value,
                getContext().getResources().getDisplayMetrics());
    }

}
