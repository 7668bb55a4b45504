/*
 * Binds a repo summary to a row: its cover, its title and a lock icon that appears for private
 * repos. The public constructor binds the three views through ButterKnife, and bind then sets
 * every one of them from a single RepoSummary.
 */
package com.netease.meixue.adapter.holder;

import com.netease.meixue.R;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.netease.meixue.data.model.RepoSummary;

import com.netease.meixue.view.widget.BeautyImageView;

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

    public RepoSummaryHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    /**
     * A repo without a cover shows none; the lock icon shows only for a private repo.
     */
    public void bind(RepoSummary repo) {
        if (!TextUtils.isEmpty(repo.getCover())) {
            mBivCover.setImage(repo.getCover());
        } else {
            // Clearing matters when a recycled row last showed a repo that had a cover.
            mBivCover.clearImage();
        }
        mTvRepoName.setText(repo.getTitle());
        mIvIsprivate.setVisibility(repo.isPrivate() ? View.VISIBLE : View.GONE);
    }
}
