/*
 * Assigns the holder's cover, title and lock icon views from the view source, throwing if any id
 * is missing or has the wrong view type, and nulls all three fields in unbind.
 */
package com.netease.meixue.adapter.holder;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;
import com.netease.meixue.view.widget.BeautyImageView;

public class RepoSummaryHolder_ViewBinding<T extends RepoSummaryHolder> implements Unbinder {
    protected T target;

    public RepoSummaryHolder_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;

        target.mBivCover = finder.findRequiredViewAsType(source, R.id.biv_cover, "field 'mBivCover'", BeautyImageView.class);
        target.mTvRepoName = finder.findRequiredViewAsType(source, R.id.tv_repo_name, "field 'mTvRepoName'", TextView.class);
        target.mIvIsprivate = finder.findRequiredViewAsType(source, R.id.iv_isprivate, "field 'mIvIsprivate'", ImageView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because the first call set target to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        target.mBivCover = null;
        target.mTvRepoName = null;
        target.mIvIsprivate = null;

        this.target = null;
    }
}
