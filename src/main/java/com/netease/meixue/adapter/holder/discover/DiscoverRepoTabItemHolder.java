package com.netease.meixue.adapter.holder.discover;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;

/**
 * One repo tab label. DiscoverRepoTabItemHolder_ViewBinding fills mRepoTabName.
 */
public class DiscoverRepoTabItemHolder extends RecyclerView.ViewHolder {

    @BindView
    TextView mRepoTabName;

    protected DiscoverRepoTabItemHolder() {
        super(null);
    }
}
