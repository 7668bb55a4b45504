/*
 * Keeps a mutable list of items behind a RecyclerView adapter and sends the matching change
 * notification with each list edit, so subclasses only need to create and bind holders.
 */
package com.netease.meixue.adapter;

import android.support.v7.widget.RecyclerView;

import com.google.common.collect.Lists;

import java.util.Collection;
import java.util.List;

public abstract class BaseItemAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    /**
     * Package-visible so subclasses can reorder it directly; getItems returns this same list, and
     * edits made through that reference send no notifications.
     */
    List<T> items = Lists.newArrayList();

    @Override
    public int getItemCount() {
        return items.size();
    }

    public List<T> getItems() {
        return items;
    }

    public T getItem(int position) {
        return items.get(position);
    }

    public void clearItems() {
        // The count is read before clearing so that clearing an already empty list triggers no
        // refresh.
        int count = items.size();
        items.clear();
        if (count != 0) {
            notifyDataSetChanged();
        }
    }

    public void addItem(T item) {
        int size = items.size();
        items.add(item);
        // The old size is the new item's index, e.g. adding to a 3-item list notifies an insert at
        // position 3.
        notifyItemInserted(size);
    }

    public void addItems(Collection<T> itemsToAdd) {
        if (itemsToAdd != null) {
            items.addAll(itemsToAdd);
            notifyDataSetChanged();
        }
    }

    public void removeItem(T item) {
        // The index is taken before removal so the notified position is where the item sat; both
        // indexOf and remove act on the first equal element.
        int index = items.indexOf(item);
        if (index >= 0) {
            items.remove(item);
            notifyItemRemoved(index);
        }
    }
}
