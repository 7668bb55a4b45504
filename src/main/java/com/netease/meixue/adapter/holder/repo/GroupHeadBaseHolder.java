package com.netease.meixue.adapter.holder.repo;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * A group head row: a label string resource formatted with the number of items in the group.
 */
public abstract class GroupHeadBaseHolder extends RecyclerView.ViewHolder {

    public GroupHeadBaseHolder(View itemView) {
        super(itemView);
    }

    public abstract void bindLabel(int stringId, int num);
}
