/*
 * A LinearLayoutManager whose smooth scrolls stop with the target item's start placed offset
 * pixels past the start of the list. Layout passes that throw IndexOutOfBoundsException are logged
 * and not rethrown.
 */
package com.netease.meixue.view.widget;

import android.content.Context;
import android.graphics.PointF;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSmoothScroller;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;

public class SmoothLinearLayoutManager extends LinearLayoutManager {

    /**
     * Pixels from the start edge, read by every later smooth scroll; it is 0 until setOffset is
     * called.
     */
    private int offset;

    public SmoothLinearLayoutManager(Context context) {
        super(context, VERTICAL, false);
    }

    public SmoothLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    public void setOffset(int fromTop) {
        offset = fromTop;
    }


    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        RecyclerView.SmoothScroller smoothScroller = new OffsetSmoothScroller(recyclerView.getContext());
        smoothScroller.setTargetPosition(position);
        startSmoothScroll(smoothScroller);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        }
    }

    private class OffsetSmoothScroller extends LinearSmoothScroller{

        OffsetSmoothScroller(Context context) {
            super(context);
        }

        @Override
        public PointF computeScrollVectorForPosition(int targetPosition) {
            return SmoothLinearLayoutManager.this.computeScrollVectorForPosition(targetPosition);
        }

        /**
         * For example, boxStart 0, offset 100 and viewStart 400 give -300, which moves the view so
         * its start sits 100 px past the box start.
         */
        @Override
        public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
            // Align the target's start with the box start shifted by the configured offset
            return boxStart + offset - viewStart;
        }

        @Override
        protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
            // This is milliseconds per pixel. At 480 dpi it is 40/480, about 0.083 ms, so 1000 px
            // take about 83 ms.
            return 40f / displayMetrics.densityDpi;
        }

        @Override
        protected int getVerticalSnapPreference() {
            // -1 is LinearSmoothScroller's SNAP_TO_START; calculateDtToFit above ignores the snap
            // preference it is given.
            return -1;
        }
    }
}
