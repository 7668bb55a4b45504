/*
 * A GridLayoutManager that lays out extra pixels beyond the visible area, so off-screen rows are
 * created before they scroll in. The amount is the screen height in pixels, except in the
 * constructor that takes it directly.
 */
package com.netease.meixue.view.widget;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import com.netease.meixue.utils.DeviceUtils;

public class PreCacheGridLayoutManager extends GridLayoutManager {
    private int preCacheSize = 0;

    public PreCacheGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
        this.preCacheSize = DeviceUtils.getScreenHeight(context);
    }

    public PreCacheGridLayoutManager(Context context, int spanCount, int preCacheSize) {
        super(context, spanCount);
        this.preCacheSize = preCacheSize;
    }

    public PreCacheGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
        this.preCacheSize = DeviceUtils.getScreenHeight(context);
    }

    public PreCacheGridLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.preCacheSize = DeviceUtils.getScreenHeight(context);
    }

    /**
     * Returns the same value whatever the state; a preCacheSize of 0 turns the extra space off.
     */
    @Override
    protected int getExtraLayoutSpace(RecyclerView.State state) {
        return preCacheSize;
    }
}
