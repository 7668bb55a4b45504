/*
 * A StaggeredGridLayoutManager that reports every child focus request as already handled.
 */
package com.netease.meixue.widget;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.AttributeSet;
import android.view.View;

public class FocusClearStaggeredGridLayoutManager extends StaggeredGridLayoutManager {
    public FocusClearStaggeredGridLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public boolean onRequestChildFocus(RecyclerView recyclerView, RecyclerView.State state, View child, View focused) {
        // Returning true tells RecyclerView the request is handled, so it skips its default scroll
        // that would bring the newly focused child into view.
        return true;
    }
}
