/*
 * Shows IdNamePair labels as a single-choice list in which at most one label is selected. Each row
 * is bound with its selected flag, and a throttled click passes the holder's current position to
 * onItemSelected. That method flips the selection, refreshes the affected rows with a Boolean
 * payload and, when a bus is set, posts the choice. Payload binds repaint only the selected state
 * instead of rebinding the row.
 */
package com.netease.meixue.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.common.collect.Lists;
import com.jakewharton.rxbinding.view.RxView;
import com.netease.meixue.R;
import com.netease.meixue.adapter.holder.CategoryHolder;
import com.netease.meixue.data.model.IdNamePair;
import com.netease.meixue.event.IdNamePairHolder;
import com.netease.meixue.utils.RxBus;

import java.util.Collection;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

public class ColumnLabelAdapter extends RecyclerView.Adapter {

    private final List<IdNamePair> items = Lists.newArrayList();

    /**
     * Index of the selected label, or -1 when none is selected.
     */
    private int selectedPosition = -1;

    private RxBus bus;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int viewType) {
        return createHolder(viewGroup, viewType);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder vh, final int position) {
        bindHolder((CategoryHolder) vh, position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List payload) {
        bindHolderWithPayload((CategoryHolder) holder, position, payload);
    }

    public CategoryHolder createHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_column_label, parent, false);
        return new CategoryHolder(v);
    }

    public void bindHolder(final CategoryHolder holder, int position) {
        holder.bindPair(items.get(position), selectedPosition == position);
        // Clicks within 300 ms of the first are dropped, so a double tap does not select and then
        // clear the same label. The position is read at click time, not captured at bind time.
        RxView.clicks(holder.itemView).throttleFirst(300L, TimeUnit.MILLISECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        onItemSelected(holder.getAdapterPosition());
                    }
                });
    }

    public void bindHolderWithPayload(CategoryHolder holder, int position, List<Object> payload) {
        // A non-empty payload, the Boolean sent by onItemSelected, only updates the selected flag.
        // An empty payload falls back to a full bind.
        if (!payload.isEmpty()) {
            holder.updateSelected(position == selectedPosition);
        } else {
            bindHolder(holder, position);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    // selecting the current label again clears the selection
    private void onItemSelected(int position) {
        if (position == selectedPosition) {
            selectedPosition = -1;
            notifyItemChanged(position, Boolean.FALSE);
            if (bus != null) {
                // When the selection is cleared, the posted event carries position 0 and a null
                // pair instead of a label.
                bus.post(new IdNamePairHolder(0, null));
            }
        } else {
            // The old row is repainted before the index moves. For example, going from 2 to 5
            // notifies row 2 with FALSE, then row 5 with TRUE.
            notifyItemChanged(selectedPosition, Boolean.FALSE);
            selectedPosition = position;
            notifyItemChanged(selectedPosition, Boolean.TRUE);
            if (bus != null) {
                bus.post(new IdNamePairHolder(position, items.get(position)));
            }
        }
    }

    /**
     * selectedPosition is left unchanged here, so an old index still marks whatever label now sits
     * at that position.
     */
    public void setItems(Collection<IdNamePair> items) {
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    public void setBus(RxBus bus) {
        this.bus = bus;
    }
}
