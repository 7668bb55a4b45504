/*
 * RecyclerView with load-more support that intercepts a move only once it is mostly vertical and
 * longer than a set distance; other moves are left to child views. The remaining methods are
 * alternate names that forward to inherited load-more methods.
 */
package com.netease.meixue.view.widget;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.support.v4.view.MotionEventCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;

public class InsensitiveRecyclerView extends LoadMoreRecyclerView {
    /**
     * 竖直方向的最小滑动距离（像素），由 setTouchSlop 换算得到
     */
    private float touchSlopX;

    private float lastDownX;
    private float lastDownY;

    public InsensitiveRecyclerView(Context context) {
        super(context);
    }

    public InsensitiveRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        switch (MotionEventCompat.getActionMasked(e)) {
            case MotionEvent.ACTION_DOWN:
                // Raw screen coordinates, so the distances do not depend on where this view sits.
                lastDownX = e.getRawX();
                lastDownY = e.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                // 只有竖直方向滑动超过阈值时才拦截事件
                if (!isHorizontalSwipe(e)) {
                    // Returning false leaves the events with child views; qualifying moves go on
                    // to RecyclerView's own check.
                    return false;
                }
                break;
        }
        return super.onInterceptTouchEvent(e);
    }

    private boolean isHorizontalSwipe(MotionEvent e) {
        float differenceX = Math.abs(e.getRawX() - lastDownX);
        float differenceY = Math.abs(e.getRawY() - lastDownY);

        // True only if the vertical distance exceeds touchSlopX and the horizontal distance is
        // under half of it, e.g. dx 10 and dy 40 with slop 20: 40 > 20 and 0.25 < 0.5. touchSlopX
        // is 0 until setTouchSlop is called.
        return differenceY > touchSlopX && differenceX / differenceY < 0.5;
    }

    public void setTouchSlop(int unit, float value) {
        // Converts the value to pixels, e.g. 8 dip at density 2 gives 16.
        touchSlopX = TypedValue.applyDimension(unit, value, getContext().getResources().getDisplayMetrics());
    }

    // Earlier names used by the discover page.

    public void setInsensitivity(int unit, float value) {
        setTouchSlop(unit, value);
    }

    /**
     * Each of these methods only forwards to its counterpart on the base class.
     */
    public void setAdapterWithFooter(RecyclerView.Adapter adapter, ToggleableView footer) {
        bindAdapter(adapter, footer);
    }

    public void setLoadCompleted() {
        setLoadFinished();
    }

    public boolean isLoadCompleted() {
        return isLoadFinished();
    }

    public void onLoadMoreError() {
        onLoadComplete();
    }
}
