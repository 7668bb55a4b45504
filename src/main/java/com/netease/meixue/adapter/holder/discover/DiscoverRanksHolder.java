/*
 * Holds the nested RecyclerView that lists the discover ranks. The constructor only passes the row
 * view to the holder base.
 */
package com.netease.meixue.adapter.holder.discover;

import com.netease.meixue.R;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

public class DiscoverRanksHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.rcv_main_pager_discover_rank)
    RecyclerView mRecyclerView;

    protected DiscoverRanksHolder(View itemView) {
        super(itemView);
    }
}
