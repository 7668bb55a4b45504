/*
 * Holds the nested RecyclerView listing hot repo tags. The constructor only passes the row view to
 * the holder base.
 */
package com.netease.meixue.adapter.holder.discover;

import com.netease.meixue.R;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

public class DiscoverRepoTabHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.rv_discover_hot_tags)
    RecyclerView mRecyclerView;

    protected DiscoverRepoTabHolder(View itemView) {
        super(itemView);
    }
}
