package com.netease.meixue.view.widget.itemtouch;

import android.support.v7.widget.RecyclerView;

/**
 * Receives the drag gestures of an ItemTouchHelper: an item picked up or dropped, moved to a new
 * position, or swiped away.
 */
public interface SwipeListener {
    void onItemActiveChanged(RecyclerView.ViewHolder viewHolder, boolean active);

    void onItemMove(int fromPosition, int toPosition);

    void onItemSwiped(int position);
}
