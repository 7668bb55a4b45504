/*
 * Reserves a strip of dividerSpacing pixels under each row of a vertical list, or right of each
 * column of a horizontal one, in getItemOffsets, and onDraw paints that same strip in one colour.
 * Both ask hasDivider, so the space and the line always agree. With draw-last off, the last
 * adapter item gets neither. The setters take effect on the next layout or draw pass.
 */
package com.netease.meixue.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.netease.meixue.R;

/**
 * Draws a line of {@link #setDividerSpacing(int) spacing} pixels (1 by default) after each item of
 * a vertical list, or to the right of each item of a horizontal one. With draw-last off, the last
 * item gets neither the line nor the space.
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    private final int orientation;
    private final Paint paint = new Paint();
    /**
     * Thickness in pixels of both the reserved gap and the painted line.
     */
    private int dividerSpacing = 1;
    private boolean drawLast = true;

    public DividerItemDecoration(Context context, int orientation) {
        // Only the two LinearLayoutManager orientations are accepted, so any other int fails here
        // rather than at layout.
        if (orientation != LinearLayoutManager.HORIZONTAL && orientation != LinearLayoutManager.VERTICAL) {
            throw new IllegalArgumentException("invalid orientation");
        }
        this.orientation = orientation;
        paint.setColor(ContextCompat.getColor(context, R.color.activities_divider));
    }

    public void setDividerSpacing(int spacing) {
        this.dividerSpacing = spacing;
    }

    public void setDrawLast(boolean drawLast) {
        this.drawLast = drawLast;
    }

    private boolean hasDivider(View child, RecyclerView parent) {
        if (drawLast) {
            return true;
        }
        // A child being removed may have no adapter position (-1). It then counts as last only
        // when the adapter is empty, since 0 - 1 is -1.
        int position = parent.getChildAdapterPosition(child);
        RecyclerView.Adapter adapter = parent.getAdapter();
        return adapter == null || position != adapter.getItemCount() - 1;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (!hasDivider(view, parent)) {
            outRect.set(0, 0, 0, 0);
        } else if (orientation == LinearLayoutManager.VERTICAL) {
            outRect.set(0, 0, 0, dividerSpacing);
        } else {
            outRect.set(0, 0, dividerSpacing, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (!hasDivider(child, parent)) {
                continue;
            }
            if (orientation == LinearLayoutManager.VERTICAL) {
                // The line fills the gap that getItemOffsets left below the child. With spacing 2
                // and a child bottom of 300 it covers y 300 to 302, across the parent's width
                // minus its side padding.
                c.drawRect(parent.getPaddingLeft(), child.getBottom(), parent.getWidth() - parent.getPaddingRight(),
                        child.getBottom() + dividerSpacing, paint);
            } else {
                c.drawRect(child.getRight(), parent.getPaddingTop(), child.getRight() + dividerSpacing,
                        parent.getHeight() - parent.getPaddingBottom(), paint);
            }
        }
    }
}
