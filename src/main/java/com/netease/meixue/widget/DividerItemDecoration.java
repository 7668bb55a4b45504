/*
 * Reserves space after every RecyclerView item and paints a Drawable into that gap: below each
 * child for vertical lists, or to its right for horizontal ones. getItemOffsets and the draw
 * methods both get the size from getDividerHeight or getDividerWidth, so the reserved gap and the
 * painted strip stay the same size. A positive explicit size takes precedence over the drawable's
 * intrinsic size.
 */
package com.netease.meixue.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Draws a divider after each child of a RecyclerView.
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {
    private static final int[] dividerAttrs = {
            android.R.attr.listDivider
    };

    /**
     * Holds either LinearLayoutManager.VERTICAL or HORIZONTAL; setOrientation rejects any other
     * value, so the constructor throws for a bad value too.
     */
    private int orientation;
    private Drawable divider;
    private int width;
    /**
     * Explicit divider thickness in pixels; zero or a negative value means the drawable's
     * intrinsic height is used instead.
     */
    private int height;

    public DividerItemDecoration(Context context, int orientation, Drawable divider) {
        this.divider = divider;
        setOrientation(orientation);
    }

    public void setOrientation(int orientation) {
        if (orientation != LinearLayoutManager.HORIZONTAL && orientation != LinearLayoutManager.VERTICAL) {
            throw new IllegalArgumentException("invalid orientation");
        }
        this.orientation = orientation;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    /**
     * Uses the older overload that RecyclerView's default three-argument onDraw forwards to, so
     * the dividers are painted beneath the children.
     */
    @Override
    public void onDraw(Canvas c, RecyclerView parent) {
        if (orientation == LinearLayoutManager.VERTICAL) {
            drawVertical(c, parent);
        } else {
            drawHorizontal(c, parent);
        }
    }

    /**
     * Draw line below each child in Vertical
     */
    public void drawVertical(Canvas c, RecyclerView parent) {
        final int left = parent.getPaddingLeft();
        final int right = parent.getWidth() - parent.getPaddingRight();

        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Adding the bottom margin and translationY keeps the line attached to a child that is
            // moving; e.g. bottom 100, margin 8, translation 0 and height 2 give a strip from 108
            // to 110.
            final int top = child.getBottom() + params.bottomMargin +
                    Math.round(ViewCompat.getTranslationY(child));
            final int bottom = top + getDividerHeight();
            divider.setBounds(left, top, right, bottom);
            divider.draw(c);
        }
    }

    /**
     * Draw line on right in Horizontal
     */
    public void drawHorizontal(Canvas c, RecyclerView parent) {
        final int top = parent.getPaddingTop();
        final int bottom = parent.getHeight() - parent.getPaddingBottom();

        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Same placement along x: right edge plus right margin plus translationX, so the strip
            // follows a child that slides sideways.
            final int left = child.getRight() + params.rightMargin +
                    Math.round(ViewCompat.getTranslationX(child));
            final int right = left + getDividerWidth();
            divider.setBounds(left, top, right, bottom);
            divider.draw(c);
        }
    }

    /**
     * Every item, the last one included, gets the same gap because itemPosition is ignored; the
     * vertical case adds only bottom space and the horizontal case only right space.
     */
    @Override
    public void getItemOffsets(Rect outRect, int itemPosition, RecyclerView parent) {
        if (orientation == LinearLayoutManager.VERTICAL) {
            outRect.set(0, 0, 0, getDividerHeight());
        } else {
            outRect.set(0, 0, getDividerWidth(), 0);
        }
    }

    private int getDividerWidth() {
        if (width > 0) {
            return width;
        } else {
            return divider.getIntrinsicWidth();
        }
    }

    /**
     * Drawables without an intrinsic height report -1; a positive value from setHeight takes the
     * place of that.
     */
    private int getDividerHeight() {
        if (height > 0) {
            return height;
        } else {
            return divider.getIntrinsicHeight();
        }
    }
}
