package com.netease.meixue.adapter.holder;

import com.netease.meixue.R;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.netease.meixue.view.widget.BeautyImageView;

/**
 * Declares fields only; they are filled by RepoSummaryHolder_ViewBinding.
 */
public class RepoSummaryHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.biv_cover)
    BeautyImageView mBivCover;
    @BindView(R.id.tv_repo_name)
    TextView mTvRepoName;
    @BindView(R.id.iv_isprivate)
    ImageView mIvIsprivate;

    protected RepoSummaryHolder() {
        super(null);
    }
}
