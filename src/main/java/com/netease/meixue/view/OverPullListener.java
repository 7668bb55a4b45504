/*
 * Item touch listener that detects a downward pull past the top of a RecyclerView and reports it
 * to subclasses. It registers itself on the list in its constructor and returns false for every
 * event, so it only watches touches. A pull starts on a move once the list cannot scroll up and
 * the finger moves down. Later moves report the distance from that start, and lifting or
 * cancelling reports a release.
 */
package com.netease.meixue.view;

import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.MotionEvent;

public abstract class OverPullListener extends RecyclerView.SimpleOnItemTouchListener {

    private final static String TAG = OverPullListener.class.getSimpleName();

    private float pullStartY;
    private float lastY;

    public OverPullListener(RecyclerView recyclerView) {
        recyclerView.addOnItemTouchListener(this);
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        switch (android.support.v4.view.MotionEventCompat.getActionMasked(e)) {
            case MotionEvent.ACTION_DOWN: {
                // NaN marks both values as unset, so each gesture starts with no pull in progress.
                pullStartY = Float.NaN;
                lastY = Float.NaN;
                break;
            }

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                if (!Float.isNaN(pullStartY)) {
                    onPullRelease(rv);
                }
                break;
            }

            case MotionEvent.ACTION_MOVE: {
                handlePull(rv, e);
                break;
            }
            default:
                break;
        }
        return false;
    }

    private void handlePull(RecyclerView recyclerView, MotionEvent e) {
        float currentY = e.getRawY();

        // a pull starts once the list is at its top and the finger moves down
        if (Float.isNaN(pullStartY)) {
            if (!recyclerView.canScrollVertically(-1)) {
                if (Float.isNaN(lastY)) {
                    lastY = currentY;
                } else if (lastY >= currentY) {
                    Log.d(TAG, "preview: " + lastY + "current: " + currentY);
                    lastY = currentY;
                } else {
                    pullStartY = currentY;
                }
            }
        } else {
            lastY = currentY;
            // The distance is clamped at 0, so moving back above the start reports 0 rather than a
            // negative value. Example: start 200 and current 260 give 60.
            onPullMove(recyclerView, Math.max(0, currentY - pullStartY));
        }

    }

    public abstract void onPullRelease(RecyclerView recyclerView);

    public abstract void onPullMove(RecyclerView recyclerView, float moveDistance);
}
