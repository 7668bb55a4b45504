/*
 * Binds the views of a DetailsRepoHeaderHolder into the holder's fields, looking each one up by
 * resource id under a source root. The constructor keeps the holder as target and looks up eight
 * views, each as a required view of a fixed type. unbind nulls the same eight fields and then the
 * target, so a second call throws.
 */
package com.netease.meixue.epoxy;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;
import com.netease.meixue.view.widget.BeautyImageView;

public class DetailsRepoHeaderHolder_ViewBinding<T extends DetailsRepoHeaderHolder> implements Unbinder {
  protected T target;

  public DetailsRepoHeaderHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each quoted field description is what the lookup reports when the view cannot be found or
    // cast.
    target.mCover = finder.findRequiredViewAsType(source, R.id.iv_cover, "field 'mCover'", BeautyImageView.class);
    target.mCoverBackground = finder.findRequiredViewAsType(source, R.id.iv_cover_background, "field 'mCoverBackground'", BeautyImageView.class);
    target.mCoverMask = finder.findRequiredViewAsType(source, R.id.cover_mask, "field 'mCoverMask'", BeautyImageView.class);
    target.mTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
    target.mReadCount = finder.findRequiredViewAsType(source, R.id.read_count, "field 'mReadCount'", TextView.class);
    target.mLikeCount = finder.findRequiredViewAsType(source, R.id.like_count, "field 'mLikeCount'", TextView.class);
    target.mAuthorLayout = finder.findRequiredViewAsType(source, R.id.lo_author, "field 'mAuthorLayout'", ViewGroup.class);
    target.mIvEssence = finder.findRequiredViewAsType(source, R.id.iv_essence, "field 'mIvEssence'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, and this guard turns a repeated call into an
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mCover = null;
    target.mCoverBackground = null;
    target.mCoverMask = null;
    target.mTitle = null;
    target.mReadCount = null;
    target.mLikeCount = null;
    target.mAuthorLayout = null;
    target.mIvEssence = null;

    this.target = null;
  }
}
