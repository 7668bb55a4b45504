/*
 * Holds one rank item's image view. The constructor only passes the row to the holder base, and
 * the matching binding fills the field.
 */
package com.netease.meixue.adapter.holder.discover;

import com.netease.meixue.R;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.netease.meixue.view.widget.BeautyImageView;

public class DiscoverRankItemHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.biv_discover_rank_item)
    BeautyImageView mImageView;

    protected DiscoverRankItemHolder(View itemView) {
        super(itemView);
    }
}
