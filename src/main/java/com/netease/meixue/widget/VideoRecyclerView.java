/*
 * A RecyclerView whose vertical flings start at half the requested speed.
 */
package com.netease.meixue.widget;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

public class VideoRecyclerView extends RecyclerView {
    public VideoRecyclerView(Context context) {
        super(context);
    }

    public VideoRecyclerView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    // Halves the vertical fling velocity
    @Override
    public boolean fling(int velocityX, int velocityY) {
        // A vertical fling at 3000 px/s starts at 1500, and the horizontal velocity passes through
        // unchanged.
        return super.fling(velocityX, (int) (velocityY * 0.5f));
    }
}
