/*
 * Base for collection holders: bindView wires the views and must run before bindData, which fills
 * them per item with the edit flag and position.
 */
package com.netease.meixue.adapter.holder.collection;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public abstract class CollectionBaseHolder extends RecyclerView.ViewHolder {

    public CollectionBaseHolder(View v) {
        super(v);
    }

    abstract public void bindView(View itemView);

    abstract public <T> void bindData(T data, boolean editMode, int position);
}
