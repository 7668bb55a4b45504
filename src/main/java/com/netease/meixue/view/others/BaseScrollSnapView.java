/*
 * Helpers for vertical pickers built on a RecyclerView whose rows all share one height and start
 * with a fixed number of padding rows above the selection slot. A subclass calls addScrollListener
 * once per list. While the list moves, findCenteredItem highlights the row nearest that slot. When
 * scrolling stops, highlightCenter highlights the middle of the completely visible rows.
 * getCenteredValue reads that middle row's text. Every method casts the layout manager to
 * LinearLayoutManager, so the list must use one.
 */
package com.netease.meixue.view.others;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.RelativeLayout;

import com.netease.meixue.adapter.holder.ProfileEditScrollHolder;

public abstract class BaseScrollSnapView extends RelativeLayout {
    public BaseScrollSnapView(Context context) {
        super(context);
    }

    /**
     * Returns the adapter position of the visible row whose center is closest to the slot, or -1
     * when no child is laid out. Each child's center is its top plus itemHeight / 2 (integer
     * division). The slot center is itemHeight * (paddingItemCount + 0.5). For example, with
     * itemHeight 100 and 2 padding rows the slot center is 250, so a child with top 200 gives
     * distance 0. Child i is taken to be adapter position firstItem + i. A found row is
     * highlighted as a side effect.
     */
    protected int findCenteredItem(RecyclerView rv, int paddingItemCount, int itemHeight) {
        LinearLayoutManager layoutManager = (LinearLayoutManager) rv.getLayoutManager();
        int firstItem = layoutManager.findFirstVisibleItemPosition();
        int lastItem = layoutManager.findLastVisibleItemPosition();
        int itemCount = lastItem - firstItem + 1;

        float minDistance = Integer.MAX_VALUE;
        int index = -1;
        for (int i = 0; i < itemCount; i ++) {
            // Guards against the visible range counting more rows than there are attached
            // children, so getChildAt never goes past the end.
            if (i < rv.getChildCount()) {
                float distance = Math.abs(rv.getChildAt(i).getTop() + itemHeight / 2
                        - itemHeight * (paddingItemCount + 0.5f));
                if (distance < minDistance) {
                    index = firstItem + i;
                    minDistance = distance;
                }
            }
        }
        if (index != -1) {
            highlightPosition(rv, index);
        }
        return index;
    }

    /**
     * Returns the text of the row midway between the first and last completely visible positions;
     * for example, positions 3 and 7 give 5. It returns null when that row has no bound
     * ProfileEditScrollHolder, including when nothing is completely visible and both positions are
     * -1.
     */
    protected String getCenteredValue(RecyclerView rv) {
        LinearLayoutManager layoutManager = (LinearLayoutManager) rv.getLayoutManager();
        int lastItem = layoutManager.findLastCompletelyVisibleItemPosition();
        int firstItem = layoutManager.findFirstCompletelyVisibleItemPosition();
        int centeredItem = (lastItem + firstItem) / 2;
        RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(centeredItem);
        if (holder == null || !(holder instanceof ProfileEditScrollHolder)) {
            return null;
        }
        String value = ((ProfileEditScrollHolder) holder).getText();
        return value;
    }

    /**
     * Uses the same midpoint rule as getCenteredValue, so the highlighted row and the returned
     * value agree once scrolling has settled.
     */
    protected void highlightCenter(RecyclerView rv) {
        LinearLayoutManager layoutManager = (LinearLayoutManager) rv.getLayoutManager();
        int lastItem = layoutManager.findLastCompletelyVisibleItemPosition();
        int firstItem = layoutManager.findFirstCompletelyVisibleItemPosition();
        int centeredItem = (lastItem + firstItem) / 2;
        highlightPosition(rv, centeredItem);
    }

    /**
     * The anonymous listener captures paddingItemCount and itemHeight. Calling this twice on one
     * list adds two listeners, and each scroll event then highlights twice.
     */
    protected void addScrollListener(final RecyclerView rv, final int paddingItemCount, final int itemHeight) {
        rv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                findCenteredItem(recyclerView, paddingItemCount, itemHeight);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    highlightCenter(recyclerView);
                }
            }
        });
    }

    // Highlights the holder at position and clears the ones around it
    protected void highlightPosition(RecyclerView rv, int position) {
        // Covers positions position-3 through position+2. Only that row is set active and the rest
        // are cleared. Positions without a bound holder, including negative ones, are skipped.
        for (int i = position - 3; i < position + 3; i ++) {
            RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(i);
            if (holder != null && holder instanceof ProfileEditScrollHolder) {
                ((ProfileEditScrollHolder) holder).setActive(i == position);
            }
        }
    }

}
