package com.netease.meixue.adapter.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * A list row that can show an empty-state message: a string resource formatted with a number.
 */
public abstract class BaseHolder extends RecyclerView.ViewHolder {

    public BaseHolder(View itemView) {
        super(itemView);
    }

    public abstract void showEmptyState(int msgId, int length);
}
