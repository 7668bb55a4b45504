package com.netease.meixue.adapter.holder.discover;

import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

/**
 * Holds a nested RecyclerView for repo tabs. DiscoverRepoTabHolder_ViewBinding fills it.
 */
public class DiscoverRepoTabHolder extends RecyclerView.ViewHolder {

    @BindView
    RecyclerView mRecyclerView;

    protected DiscoverRepoTabHolder() {
        super(null);
    }
}
