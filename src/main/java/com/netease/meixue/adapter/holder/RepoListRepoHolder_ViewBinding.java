/*
 * Assigns each @BindView field of RepoListRepoHolder by finding its id in the source view, and
 * unbind later nulls all of those fields. Every lookup is required, so a layout that lacks any of
 * these ids fails at bind time, and the quoted field name in the call identifies which one.
 */
package com.netease.meixue.adapter.holder;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;
import com.netease.meixue.view.widget.BeautyImageView;

public class RepoListRepoHolder_ViewBinding<T extends RepoListRepoHolder> implements Unbinder {
    protected T target;

    public RepoListRepoHolder_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;

        // findRequiredViewAsType also casts the found view to the given class. Fields declared as
        // plain View use findRequiredView, which does no cast.
        target.mCover = finder.findRequiredViewAsType(source, R.id.iv_cover, "field 'mCover'", BeautyImageView.class);
        target.mCoverMask = finder.findRequiredView(source, R.id.repo_cover_mask, "field 'mCoverMask'");
        target.mCoverAttachment = finder.findRequiredViewAsType(source, R.id.cover_attachment, "field 'mCoverAttachment'", BeautyImageView.class);
        target.mTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
        target.mReadCount = finder.findRequiredViewAsType(source, R.id.tv_read_count, "field 'mReadCount'", TextView.class);
        target.mLikeCount = finder.findRequiredViewAsType(source, R.id.tv_like_count, "field 'mLikeCount'", TextView.class);
        target.mAuthorLayout = finder.findRequiredView(source, R.id.author_layout, "field 'mAuthorLayout'");
        target.mAuthorAvatar = finder.findRequiredViewAsType(source, R.id.author_avatar, "field 'mAuthorAvatar'", BeautyImageView.class);
        target.mAuthorName = finder.findRequiredViewAsType(source, R.id.author_name, "field 'mAuthorName'", TextView.class);
    }

  @Override
  public void unbind() {
    T target = this.target;
    // unbind clears target at its end, so it can run only once; a second call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mCover = null;
    target.mCoverMask = null;
    target.mCoverAttachment = null;
    target.mTitle = null;
    target.mReadCount = null;
    target.mLikeCount = null;
    target.mAuthorLayout = null;
    target.mAuthorAvatar = null;
    target.mAuthorName = null;

    this.target = null;
  }
}
