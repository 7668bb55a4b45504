/*
 * Lists operation labels in a RecyclerView and exposes one PublishSubject for row positions; each
 * bound holder receives that subject and its position through observeClick, and callers subscribe
 * via getPositionSubject.
 */
package com.netease.meixue.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.netease.meixue.R;

/**
 * Shows string items; the last row draws no divider under it.
 */
public class OperationAdapter extends BaseItemAdapter {

    private rx.subjects.PublishSubject<Integer> positionSubject;

    public OperationAdapter() {
        super();
        positionSubject = rx.subjects.PublishSubject.create();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((OperationViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    /**
     * Replaces the listed operations.
     */
    public void setItems(java.util.List<String> operations) {
        // Clearing first means a null list leaves the adapter empty instead of keeping the old
        // rows.
        items.clear();
        if (operations != null) {
            items.addAll(operations);
        }
        notifyDataSetChanged();
    }

    /**
     * The same subject serves every holder for the adapter's lifetime, so one subscription covers
     * all rows.
     */
    public rx.subjects.PublishSubject<Integer> getPositionSubject() {
        return positionSubject;
    }

    public OperationViewHolder createHolder(ViewGroup parent, int viewType) {
        View operationView = LayoutInflater.from(parent.getContext()).inflate(R.layout.holder_operation_item, parent, false);
        return new OperationViewHolder(operationView);
    }

    public void bindHolder(OperationViewHolder holder, int position) {
        // The position handed over is the one at bind time.
        holder.observeClick(positionSubject, position);
        // Every item must be a String. Only the last position gets the flag.
        holder.bindLabel((String) getItem(position), position == getItemCount() - 1);
    }

}
