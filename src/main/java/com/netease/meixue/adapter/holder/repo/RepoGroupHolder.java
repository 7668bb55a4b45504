package com.netease.meixue.adapter.holder.repo;

import android.support.v7.widget.RecyclerView;

/**
 * The constructor is protected, so only subclasses create instances. It passes null as the item
 * view.
 */
public class RepoGroupHolder extends RecyclerView.ViewHolder {

    protected RepoGroupHolder() {
        super(null);
    }
}
