package com.netease.meixue.adapter.holder.repo;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * The constructor is protected, so only subclasses create instances, each passing its item view.
 */
public class RepoGroupHolder extends RecyclerView.ViewHolder {

    protected RepoGroupHolder(View itemView) {
        super(itemView);
    }
}
