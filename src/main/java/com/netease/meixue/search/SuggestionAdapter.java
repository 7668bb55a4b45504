/*
 * Shows suggestion strings in a RecyclerView and reports taps to an optional listener. Callers
 * fill the list with clear, add and addAll. None of these methods notifies RecyclerView, so the
 * caller must call a notify method afterwards for the rows to change.
 */
package com.netease.meixue.search;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.jakewharton.rxbinding.view.RxView;
import com.google.common.collect.Lists;
import com.netease.meixue.adapter.holder.SuggestionHolder;

import rx.functions.Action1;

import java.util.Collection;
import java.util.List;

import javax.inject.Inject;

public class SuggestionAdapter extends RecyclerView.Adapter {

    List<String> items = Lists.newArrayList();

    private OnSuggestionClickListener listener;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever returns SuggestionHolder instances,
        // and viewType is ignored.
        bindSuggestion((SuggestionHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createSuggestionHolder(parent, viewType);
    }

    public void setListener(OnSuggestionClickListener listener) {
        this.listener = listener;
    }

    @Inject
    public SuggestionAdapter() {

    }

    public void clear() {
        if (items != null) {
            items.clear();
        }
    }

    public void add(String item) {
        items.add(item);
    }

    public void addAll(Collection<String> collection) {
        items.addAll(collection);
    }

    public SuggestionHolder createSuggestionHolder(ViewGroup parent, int viewType) {
        SuggestionHolder holder = new SuggestionHolder(parent);
        return holder;
    }

    /**
     * position is captured at bind time, but items.get(position) and the listener are read when
     * the tap happens. A tap therefore reports whatever string sits at that index then, a listener
     * set after binding still receives clicks, and taps with no listener do nothing.
     */
    public void bindSuggestion(SuggestionHolder holder, final int position) {
        holder.bindSuggestion(items.get(position), position);

        RxView.clicks(holder.itemView)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if (listener != null) {
                            listener.onSuggestionClick(items.get(position), position);
                        }
                    }
                });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public interface OnSuggestionClickListener {
        void onSuggestionClick(String suggestion, int position);
    }
}
