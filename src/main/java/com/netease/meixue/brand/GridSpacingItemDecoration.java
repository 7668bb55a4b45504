/*
 * Adds horizontal spacing between single-span cells of a grid RecyclerView. The second column gets
 * the gap on its left and other columns get it on the right, so two adjacent cells are separated
 * by twice the spacing. Full-width items and the item at adapter position 0 get no offset.
 */
package com.netease.meixue.brand;

import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Pixel width added to one side of each qualifying cell.
     */
    private int spacing;

    public GridSpacingItemDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Can be RecyclerView.NO_POSITION (-1) for a view being removed, which fails the position
        // > 0 test and gets no offset.
        int position = parent.getChildAdapterPosition(view);
        // Assumes the RecyclerView uses a GridLayoutManager; other layout params would throw a
        // ClassCastException here.
        GridLayoutManager.LayoutParams lp = (GridLayoutManager.LayoutParams) view.getLayoutParams();

        // Single-column items after the first get spacing on one side, depending on their column
        if (lp.getSpanSize() == 1) {
            int column = lp.getSpanIndex();
            if (position > 0) {
                // With spacing 8 in a two-column grid, the column-0 cell gets right = 8 and the
                // column-1 cell gets left = 8, for a 16 px gap between them.
                if (column == 1) {
                    outRect.left = spacing;
                } else {
                    outRect.right = spacing;
                }
            }
        }
    }
}
