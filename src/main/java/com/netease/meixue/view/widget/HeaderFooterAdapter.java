/*
 * Wraps another RecyclerView adapter and appends extra views after its items as footers. Inner
 * positions and view types pass straight through, while footer positions map to view types
 * counting up from -2000. onCreateViewHolder turns such a type back into an index into extraViews
 * and wraps that view in a plain holder. Footers are never bound, and they appear only while the
 * inner adapter has items.
 */
package com.netease.meixue.view.widget;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class HeaderFooterAdapter<T extends RecyclerView.Adapter> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final T innerAdapter;
    private final List<View> extraViews = new ArrayList<>();

    public HeaderFooterAdapter(T innerAdapter) {
        this.innerAdapter = innerAdapter;
    }

    @Override
    public int getItemViewType(int position) {

        // An inner view type that falls in the range -2000 to -2000 plus the footer count would be
        // mistaken for a footer.
        if (position < innerAdapter.getItemCount()) {
            return innerAdapter.getItemViewType(position);
        } else {
            // Footer i at position getItemCount()+i gets type i-2000. For example, with getItemCount() 10, position 11
            // gives -1999, which maps back to index 1.
            return position - 2000 - innerAdapter.getItemCount();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder holder;

        if (isFooterPosition(viewType)) {
            // For example, type -1999 gives 1, the second footer.
            int footerIndex = Math.abs(viewType + 2000);
            View footer = extraViews.get(footerIndex);
            // The footer spans the list width and wraps its own height.
            footer.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            holder = new RecyclerView.ViewHolder(footer) {};
        } else {
            holder = innerAdapter.onCreateViewHolder(parent, viewType);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Footer holders are skipped because their views come ready-made.
        if (position < innerAdapter.getItemCount()) {
            innerAdapter.onBindViewHolder(holder, position);
        }
    }

    @Override
    public int getItemCount() {
        // Footers disappear along with everything else while innerAdapter is null or its getItemCount() is 0.
        if (innerAdapter == null || innerAdapter.getItemCount() == 0) {
            return 0;
        } else {
            // For example, 10 items and 2 footers give 12.
            return innerAdapter.getItemCount() + extraViews.size();
        }
    }

    public T getInnerAdapter() {
        return innerAdapter;
    }

    public void addFooterView(View footer) {
        if (footer != null) {
            extraViews.add(footer);
        }
    }

    public void clearFooterViews() {
        extraViews.clear();
    }

    public void setFooterViewsVisible(boolean visible) {
        for (View extraView : extraViews) {
            // GONE rather than INVISIBLE, so hidden footers take no layout space.
            extraView.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * The argument is a view type: with two footers only -2000 and -1999 match.
     */
    private boolean isFooterPosition(int position) {
        return (position >= -2000) && (position < extraViews.size() - 2000);
    }
}
