/*
 * Backs tag-related RecyclerView lists with StatusData entries whose code also serves as the view
 * type, so subclasses create holders by code and fill them through bindItem. Before delegating,
 * each bind wires a throttled click stream on the row to the shared listener.
 */
package com.netease.meixue.tag.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jakewharton.rxbinding.view.RxView;
import com.netease.meixue.R;
import com.netease.meixue.data.rx.LoggingSubscriber;
import com.netease.meixue.tag.StatusData;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 标签相关列表的基础adapter，支持条目点击
 */
public abstract class BaseTagAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Rows in display order. clear and addItem change this list without notifying the
     * RecyclerView, so callers must notify afterwards.
     */
    protected List<StatusData<T>> items = new ArrayList<>(20);
    private OnItemClickListener<T> clickListener;

    public void clear() {
        items.clear();
    }

    public void addItem(StatusData<T> data) {
        items.add(data);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // position and item are captured as of this bind, and a later click reports those values.
        final StatusData<T> item = items.get(position);

        // throttleFirst passes the first click and drops any others within the next 300 ms, so a
        // quick double tap reaches the listener once.
        RxView.clicks(holder.itemView).throttleFirst(300, TimeUnit.MILLISECONDS).subscribe(new LoggingSubscriber<Void>() {
            @Override
            public void onNext(Void aVoid) {
                if (clickListener != null) {
                    clickListener.onItemClick(position, item);
                }
            }
        });

        bindItem(holder, item, position);
    }

    public abstract void bindItem(RecyclerView.ViewHolder holder, StatusData<T> item, int position);

    /**
     * Returns null instead of throwing when position is outside 0..size-1 or the entry is null;
     * for 3 rows, positions -1 and 3 both give null.
     */
    public T getItem(int position) {
        if (items != null && position >= 0 && position < items.size()) {
            StatusData<T> data = items.get(position);
            if (data != null) {
                return data.data;
            }
        }

        return null;
    }

    @Override
    public int getItemViewType(int position) {
        StatusData<T> item = items.get(position);

        // This code is the viewType a subclass's onCreateViewHolder receives.
        return item.code;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public void setClickListener(OnItemClickListener listener) {
        this.clickListener = listener;
    }

    public static class StateViewHolder extends RecyclerView.ViewHolder {

        public TextView messageView;

        public StateViewHolder(ViewGroup parent) {
            super(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.tag_holder_state_view, parent,
                            false));
            messageView = (TextView)itemView.findViewById(R.id.text);
        }
    }

    public interface OnItemClickListener<T> {
        void onItemClick(int position, StatusData<T> item);
    }

}
