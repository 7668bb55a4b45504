/*
 * A LinearLayoutManager that lays out extra pixels beyond the visible area, by default the screen
 * height, so items are created before they scroll into view.
 */
package com.netease.meixue.view.widget;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.netease.meixue.utils.DeviceUtils;

public class PreCacheLinearLayoutManager extends LinearLayoutManager {
    private int preCacheSize = 0;

    public PreCacheLinearLayoutManager(Context context) {
        super(context);
        preCacheSize = DeviceUtils.getScreenHeight(context);
    }

    public PreCacheLinearLayoutManager(Context context, int preCacheSize) {
        super(context);
        this.preCacheSize = preCacheSize;
    }

    public PreCacheLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
        this.preCacheSize = DeviceUtils.getScreenHeight(context);
    }

    /**
     * Fixed for every layout pass; pass 0 to the two-argument constructor to turn it off.
     */
    @Override
    protected int getExtraLayoutSpace(RecyclerView.State state) {
        return preCacheSize;
    }
}
