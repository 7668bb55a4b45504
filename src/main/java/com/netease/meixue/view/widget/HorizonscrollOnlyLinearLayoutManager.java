/*
 * A horizontal LinearLayoutManager that refuses vertical scrolling, so vertical drags are not
 * consumed by the list.
 */
package com.netease.meixue.view.widget;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

public class HorizonscrollOnlyLinearLayoutManager extends LinearLayoutManager {
    public HorizonscrollOnlyLinearLayoutManager(Context context) {
        super(context, LinearLayoutManager.HORIZONTAL, false);
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
