/*
 * Binds a RepoView's cover, title, content text, cover attachment image and cover mask from its
 * inflated layout. unbind nulls all five fields and the target, and throws if run twice.
 */
package com.netease.meixue.adapter.holder.dynamic;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;
import com.netease.meixue.view.widget.BeautyImageView;

public class DynamicRepoHolder$RepoView_ViewBinding<T extends DynamicRepoHolder.RepoView> implements Unbinder {
  protected T target;

  public DynamicRepoHolder$RepoView_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // A missing id throws here with the field name in the message.
    target.mBivCover = finder.findRequiredViewAsType(source, R.id.biv_cover, "field 'mBivCover'", BeautyImageView.class);
    target.mTvRepoTitle = finder.findRequiredViewAsType(source, R.id.tv_repo_title, "field 'mTvRepoTitle'", TextView.class);
    // The mRepoContent field is filled from the tv_repo_content id. Below, the mask is looked up
    // as a plain View with no type cast.
    target.mRepoContent = finder.findRequiredViewAsType(source, R.id.tv_repo_content, "field 'mRepoContent'", TextView.class);
    target.mBivCoverAttachment = finder.findRequiredViewAsType(source, R.id.cover_attachment, "field 'mBivCoverAttachment'", BeautyImageView.class);
    target.mCoverMask = finder.findRequiredView(source, R.id.repo_cover_mask, "field 'mCoverMask'");
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBivCover = null;
    target.mTvRepoTitle = null;
    target.mRepoContent = null;
    target.mBivCoverAttachment = null;
    target.mCoverMask = null;

    this.target = null;
  }
}
