/*
 * A LinearLayoutManager for RecyclerView that claims every child focus request as handled, so a
 * child gaining focus does not make the list scroll to it.
 */
package com.netease.meixue.view.widget;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class FocusClearLinearLayoutManager extends LinearLayoutManager {
    public FocusClearLinearLayoutManager(Context context) {
        super(context);
    }

    public FocusClearLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    @Override
    public boolean onRequestChildFocus(RecyclerView parent, RecyclerView.State state, View child,
                                       View focused) {
        // Consume the request so the list does not scroll to the focused child
        return true;
    }
}
