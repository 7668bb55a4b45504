/*
 * Stand-in for the support-library era flexbox (com.google.android:flexbox, not served by any
 * registry; the served 3.x is built on AndroidX and does not fit the support RecyclerView).
 * Lays children out in rows, left to right, wrapping to a new row when one is full.
 */
package com.google.android.flexbox;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.List;

/**
 * RecyclerView layout manager for the support RecyclerView: items flow in rows and the rows
 * scroll vertically. Every item is laid out (the lists it serves are short tag lists).
 */
public class FlexboxLayoutManager extends RecyclerView.LayoutManager {

    private int flexDirection = FlexboxLayout.FLEX_DIRECTION_ROW;
    private int flexWrap = FlexboxLayout.FLEX_WRAP_WRAP;
    private int justifyContent = FlexboxLayout.JUSTIFY_CONTENT_FLEX_START;
    private int scrollOffset;
    private int contentHeight;

    public FlexboxLayoutManager(Context context) {
    }

    /** Only rows are laid out; other directions are kept but placed as a row. */
    public void setFlexDirection(int flexDirection) {
        this.flexDirection = flexDirection;
        requestLayout();
    }

    public void setFlexWrap(int flexWrap) {
        this.flexWrap = flexWrap;
        requestLayout();
    }

    public void setJustifyContent(int justifyContent) {
        this.justifyContent = justifyContent;
        requestLayout();
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        int count = state.getItemCount();
        if (count == 0) {
            contentHeight = 0;
            scrollOffset = 0;
            return;
        }
        View[] views = new View[count];
        int[] widths = new int[count];
        int[] heights = new int[count];
        for (int i = 0; i < count; i++) {
            View view = recycler.getViewForPosition(i);
            addView(view);
            measureChildWithMargins(view, 0, 0);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) view.getLayoutParams();
            views[i] = view;
            widths[i] = getDecoratedMeasuredWidth(view) + lp.leftMargin + lp.rightMargin;
            heights[i] = getDecoratedMeasuredHeight(view) + lp.topMargin + lp.bottomMargin;
        }
        int available = getWidth() - getPaddingLeft() - getPaddingRight();
        if (available <= 0) {
            available = Integer.MAX_VALUE;
        }
        List<FlexLines.Line> lines = FlexLines.breakLines(widths, heights, available,
                flexWrap != FlexboxLayout.FLEX_WRAP_NOWRAP, 0);
        contentHeight = 0;
        for (FlexLines.Line line : lines) {
            contentHeight += line.crossSize;
        }
        scrollOffset = Math.max(0, Math.min(scrollOffset, contentHeight - verticalSpace()));
        int top = getPaddingTop() - scrollOffset;
        for (FlexLines.Line line : lines) {
            int[] lefts = FlexLines.place(line, widths, available == Integer.MAX_VALUE ? line.mainSize : available,
                    justifyContent, 0);
            for (int i = 0; i < line.items.size(); i++) {
                View view = views[line.items.get(i)];
                RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) view.getLayoutParams();
                int x = getPaddingLeft() + lefts[i] + lp.leftMargin;
                int y = top + lp.topMargin;
                layoutDecorated(view, x, y, x + getDecoratedMeasuredWidth(view), y + getDecoratedMeasuredHeight(view));
            }
            top += line.crossSize;
        }
    }

    private int verticalSpace() {
        return getHeight() - getPaddingTop() - getPaddingBottom();
    }

    @Override
    public boolean canScrollVertically() {
        return true;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int max = Math.max(0, contentHeight - verticalSpace());
        int target = Math.max(0, Math.min(max, scrollOffset + dy));
        int consumed = target - scrollOffset;
        scrollOffset = target;
        offsetChildrenVertical(-consumed);
        return consumed;
    }
}
