/*
 * Holds a cover image and two name text views, found under the same ids the brand cell uses.
 */
package com.netease.meixue.adapter.holder;

import com.netease.meixue.R;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.netease.meixue.view.widget.BeautyImageView;

public class FollowTagsHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.iv_follow_brand_cover)
    BeautyImageView mIvFollowBrandCover;

    @BindView(R.id.tv_follow_brand_zhname)
    TextView mTvFollowBrandZhname;

    @BindView(R.id.tv_follow_brand_enname)
    TextView mTvFollowBrandEnname;

    /**
     * No binding happens here, so the three fields stay null until FollowTagsHolder_ViewBinding
     * fills them.
     */
    protected FollowTagsHolder(View itemView) {
        super(itemView);
    }
}
