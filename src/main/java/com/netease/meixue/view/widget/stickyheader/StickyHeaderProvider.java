package com.netease.meixue.view.widget.stickyheader;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

/**
 * An adapter whose items are grouped into sections, each drawn under a header. Items with the
 * same header id share one section; a negative id means the item has no header.
 */
public interface StickyHeaderProvider {
    long getHeaderId(int position);

    RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent);

    void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position);
}
