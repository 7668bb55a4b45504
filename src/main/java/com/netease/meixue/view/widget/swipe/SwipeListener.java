package com.netease.meixue.view.widget.swipe;

import android.support.v7.widget.RecyclerView;

/**
 * Receives the drag gestures of a grid: an item picked up (inset) or dropped, moved, or dismissed.
 */
public interface SwipeListener {
    void onItemInsetChanged(RecyclerView.ViewHolder viewHolder, boolean reachDirection);

    void onItemMove(int fromPosition, int toPosition);

    void onItemDismiss(int position);
}
