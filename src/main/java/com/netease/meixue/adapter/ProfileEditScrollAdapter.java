/*
 * Feeds a scrolling picker of strings framed by padding blank cells at each end; getItemCount is
 * items.size() + 2 * padding and bindHolder maps a position to items[position - padding].
 */
package com.netease.meixue.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.netease.meixue.adapter.holder.ProfileEditScrollHolder;

import java.util.ArrayList;
import java.util.List;

public class ProfileEditScrollAdapter extends RecyclerView.Adapter {

    private int itemWidth;
    private int itemHeight;
    private int padding;
    private List<String> items = new ArrayList<>();

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((ProfileEditScrollHolder)holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public ProfileEditScrollAdapter(int itemWidth, int itemHeight, int padding) {
        this.itemWidth = itemWidth;
        this.itemHeight = itemHeight;
        this.padding = padding;
    }

    public ProfileEditScrollHolder createHolder(ViewGroup parent, int viewType) {
        return new ProfileEditScrollHolder(parent, itemWidth, itemHeight);
    }

    public void bindHolder(ProfileEditScrollHolder holder, int position) {
        // Example: padding 2 and items [a, b, c] give 7 cells; positions 0 and 1 fail the first
        // test, 6 fails the second, and 5 only fails the third because 5 - 2 = 3 is past the last
        // item.
        if (position < padding || position > getItemCount() - padding || position - padding >= items.size()) {
            holder.setValue(null);
            return;
        }
        String data = items.get(position - padding);
        // String.valueOf turns a null item into the text null.
        holder.setValue(String.valueOf(data));
    }

    @Override
    public int getItemCount() {
        return items.size() + padding * 2;
    }

    public void setItems(List<String> items) {
        // A null list is ignored and keeps the current items; otherwise the items are copied in,
        // so later changes to the caller's list do not reach the adapter.
        if (null == items) {
            return;
        }

        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }
}
