/*
 * Connects ItemTouchHelper drags on a RecyclerView to a listener: each step over another item is
 * reported as a move between adapter positions, and the held item is flagged inset when the drag
 * starts and unflagged when the gesture ends.
 */
package com.netease.meixue.view.widget.drag;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;

import com.netease.meixue.view.widget.swipe.SwipeListener;

/**
 * Long-press drag sorting of an image grid: an item may move in every direction; it is shown
 * inset while held and each move goes to the listener.
 */
public class ImageDragCallback extends ItemTouchHelper.Callback {

    /**
     * Read only to bound-check the target position in onMove.
     */
    private final RecyclerView.Adapter adapter;
    private final SwipeListener listener;

    public ImageDragCallback(RecyclerView.Adapter adapter, SwipeListener listener) {
        this.adapter = adapter;
        this.listener = listener;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Swipe flags are 0, so ItemTouchHelper starts no swipes on these items; only drags occur.
        return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT
                | ItemTouchHelper.RIGHT, 0);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder,
                          RecyclerView.ViewHolder target) {
        int to = target.getAdapterPosition();
        // A target with no adapter position (-1 while a layout is pending) or past the end is
        // refused, and returning false leaves the dragged item where it is.
        if (to < 0 || to >= adapter.getItemCount()) {
            return false;
        }
        listener.onItemMove(viewHolder.getAdapterPosition(), to);
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        listener.onItemDismiss(viewHolder.getAdapterPosition());
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        super.onSelectedChanged(viewHolder, actionState);
        // viewHolder is null once the drag ends (idle state); the end is handled in clearView.
        if (viewHolder != null && actionState == ItemTouchHelper.ACTION_STATE_DRAG) {
            listener.onItemInsetChanged(viewHolder, true);
        }
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        listener.onItemInsetChanged(viewHolder, false);
    }
}
