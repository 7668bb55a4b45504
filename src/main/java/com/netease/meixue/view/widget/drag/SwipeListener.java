package com.netease.meixue.view.widget.drag;

/**
 * Receives the moves and swipes of a drag-sorted list.
 */
public interface SwipeListener {
    void onItemMove(int origin, int target);

    void onItemDismiss(int position);
}
