package com.netease.meixue.adapter.holder;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.netease.meixue.view.widget.BeautyImageView;

/**
 * Declares fields only; they are filled by RepoSummaryHolder_ViewBinding.
 */
public class RepoSummaryHolder extends RecyclerView.ViewHolder {
    @BindView
    BeautyImageView mBivCover;
    @BindView
    TextView mTvRepoName;
    @BindView
    ImageView mIvIsprivate;

    protected RepoSummaryHolder() {
        super(null);
    }
}
