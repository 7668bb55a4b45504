/*
 * Fills the six view fields of a FollowRepoHolder.RepoView from the source view and nulls them on
 * unbind. Only the content text is optional; every other lookup throws when the layout lacks its
 * id. unbind is allowed once per binding.
 */
package com.netease.meixue.adapter.holder.myfollow;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;
import com.netease.meixue.view.widget.BeautyImageView;

public class FollowRepoHolder$RepoView_ViewBinding<T extends FollowRepoHolder.RepoView> implements Unbinder {

    protected T target;

    public FollowRepoHolder$RepoView_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;

        target.mBivCover = finder.findRequiredViewAsType(source, R.id.biv_cover, "field 'mBivCover'", BeautyImageView.class);
        target.mTvRepoTitle = finder.findRequiredViewAsType(source, R.id.tv_repo_title, "field 'mTvRepoTitle'", TextView.class);
        // The content field may stay null, so any layout inflated for a RepoView may leave out
        // tv_repo_content, and callers must check it before use.
        target.mRepoContent = finder.findOptionalViewAsType(source, R.id.tv_repo_content, "field 'mRepoContent'", TextView.class);
        target.mBivCoverAttachment = finder.findRequiredViewAsType(source, R.id.cover_attachment, "field 'mBivCoverAttachment'", BeautyImageView.class);
        // The mask is looked up as a plain View with no type cast.
        target.mCoverMask = finder.findRequiredView(source, R.id.repo_cover_mask, "field 'mCoverMask'");
        target.mRepoAuthor = finder.findRequiredViewAsType(source, R.id.tv_repo_author, "field 'mRepoAuthor'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // The first unbind nulls target, so a repeat call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        target.mBivCover = null;
        target.mTvRepoTitle = null;
        target.mRepoContent = null;
        target.mBivCoverAttachment = null;
        target.mCoverMask = null;
        target.mRepoAuthor = null;

        this.target = null;
    }
}
