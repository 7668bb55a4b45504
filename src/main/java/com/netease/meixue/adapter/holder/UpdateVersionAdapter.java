/*
 * Shows the lines of a version-update note. Each item from BaseItemAdapter is cast to String and
 * shown in an UpdateVersionHolder, whatever the view type.
 */
package com.netease.meixue.adapter.holder;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.netease.meixue.adapter.BaseItemAdapter;

public class UpdateVersionAdapter extends BaseItemAdapter {

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because every holder comes from createVersionHolder, whose return type is
        // UpdateVersionHolder.
        bindVersion((UpdateVersionHolder) holder,position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createVersionHolder(parent,viewType);
    }

    public UpdateVersionHolder createVersionHolder(ViewGroup parent,int viewType){
        return new UpdateVersionHolder(parent);
    }

    public void bindVersion(UpdateVersionHolder holder,int position){
        // Items must be Strings; any other item type throws ClassCastException here.
        holder.bindContent((String)getItem(position));
        // Stores the position at bind time on the row view as its tag.
        holder.itemView.setTag(position);
    }
}
