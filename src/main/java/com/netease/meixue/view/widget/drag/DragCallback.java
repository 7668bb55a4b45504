/*
 * An ItemTouchHelper callback for drag-only reordering in a vertical list. For each holder, the
 * DragListener decides whether it may be picked up or passed over, and it is told when a holder
 * becomes active and inactive. Each accepted step is passed to the SwipeListener as a pair of
 * adapter positions.
 */
package com.netease.meixue.view.widget.drag;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;

/**
 * Long-press drag sorting of a vertical list: the DragListener says which items may move and is
 * told when an item is picked up and dropped; the SwipeListener is told of each move.
 */
public class DragCallback extends ItemTouchHelper.Callback {

    public interface DragListener {
        boolean canDrag(RecyclerView.ViewHolder holder);

        void setItemActive(RecyclerView.ViewHolder holder, boolean active);
    }

    private final DragListener dragListener;
    private final SwipeListener swipeListener;

    public DragCallback(DragListener dragListener, SwipeListener swipeListener) {
        this.dragListener = dragListener;
        this.swipeListener = swipeListener;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Returning 0 keeps a holder from being picked up at all.
        if (!dragListener.canDrag(viewHolder)) {
            return 0;
        }
        // Up and down drags only, with no swipe directions.
        return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder,
                          RecyclerView.ViewHolder target) {
        // Refusing a target that cannot be dragged stops other rows from being moved past it.
        if (!dragListener.canDrag(target)) {
            return false;
        }
        // Returning true tells the helper the move took place, so dragging continues from the new
        // spot.
        swipeListener.onItemMove(viewHolder.getAdapterPosition(), target.getAdapterPosition());
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        swipeListener.onItemDismiss(viewHolder.getAdapterPosition());
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        super.onSelectedChanged(viewHolder, actionState);
        // On drop the helper passes a null holder with the idle state, so this branch handles
        // pick-up only.
        if (viewHolder != null && actionState == ItemTouchHelper.ACTION_STATE_DRAG) {
            dragListener.setItemActive(viewHolder, true);
        }
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        // Runs once the holder's drag has ended, undoing the active look.
        dragListener.setItemActive(viewHolder, false);
    }
}
