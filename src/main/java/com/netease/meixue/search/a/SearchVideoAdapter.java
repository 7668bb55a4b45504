/*
 * Binds the base adapter's items, as VideoSimpleEntity, into SearchVideoHolder rows and passes
 * each holder the current click listener. The listener is read through getListener at every bind,
 * so setListener affects only the binds that follow it. A null listener is passed to the holder
 * unchanged.
 */
package com.netease.meixue.search.a;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.netease.meixue.adapter.BaseItemAdapter;
import com.netease.meixue.data.entity.product.VideoSimpleEntity;
import com.netease.meixue.search.holder.SearchVideoHolder;

import javax.inject.Inject;

public class SearchVideoAdapter extends BaseItemAdapter {
    SearchVideoHolder.OnVideoClickListener listener;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createHolder only returns SearchVideoHolder, and viewType never
        // selects another type.
        bindHolder((SearchVideoHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Inject
    public SearchVideoAdapter() {

    }

    public SearchVideoHolder createHolder(ViewGroup parent, int viewType) {
        return new SearchVideoHolder(parent);
    }

    public void bindHolder(SearchVideoHolder holder, int position) {
        // getItem comes from BaseItemAdapter, and the cast requires every item there to be a
        // VideoSimpleEntity; any other type throws ClassCastException here.
        holder.bind((VideoSimpleEntity) getItem(position), getListener(), position, true);
        // The adapter position is stored on holder.itemView at every bind, so it follows the current
        // binding.
        holder.itemView.setTag(position);
    }

    public SearchVideoHolder.OnVideoClickListener getListener() {
        return listener;
    }

    public void setListener(SearchVideoHolder.OnVideoClickListener listener) {
        this.listener = listener;
    }
}
