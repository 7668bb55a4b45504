/*
 * Looks up the six views of the repo card by id in the source and stores them on the target's
 * fields. Each lookup is required, so a layout missing any of these ids fails at bind time rather
 * than later in DetailsProductRepoHolder.bind. unbind nulls all six fields and then releases the
 * target.
 */
package com.netease.meixue.epoxy.product;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;
import com.netease.meixue.view.widget.BeautyImageView;

public class DetailsProductRepoHolder_ViewBinding<T extends DetailsProductRepoHolder>
    implements Unbinder {
  protected T target;

  public DetailsProductRepoHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mImage = finder.findRequiredViewAsType(source, R.id.vh_repo_image, "field 'mImage'", BeautyImageView.class);
    target.mTitle = finder.findRequiredViewAsType(source, R.id.vh_repo_title, "field 'mTitle'", TextView.class);
    target.mAuthorAvatar = finder.findRequiredViewAsType(source, R.id.vh_repo_author_avatar, "field 'mAuthorAvatar'", BeautyImageView.class);
    target.mAuthorName = finder.findRequiredViewAsType(source, R.id.vh_repo_author_name, "field 'mAuthorName'", TextView.class);
    target.mViewCount = finder.findRequiredViewAsType(source, R.id.vh_repo_view_count, "field 'mViewCount'", TextView.class);
    // The VIP tag is fetched as a plain View because the holder only toggles its visibility.
    target.mVipTag = finder.findRequiredView(source, R.id.vh_repo_author_avatar_vip, "field 'mVipTag'");
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The target is null after the first unbind, so a repeated unbind throws instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mImage = null;
    target.mTitle = null;
    target.mAuthorAvatar = null;
    target.mAuthorName = null;
    target.mViewCount = null;
    target.mVipTag = null;

    this.target = null;
  }
}
