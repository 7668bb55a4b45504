/*
 * Binds eight header views by id into the header holder's fields when constructed, and unbind sets
 * the same eight back to null before releasing the target. The holder's constructor depends on
 * this having run, since it builds its author block from mAuthorLayout right after
 * ButterKnife.bind returns.
 */
package com.netease.meixue.adapter.holder;

import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;

import com.netease.meixue.R;
import com.netease.meixue.view.widget.BeautyImageView;
import com.netease.meixue.view.widget.FlowLayout;

public class RepoDetailsHolder$RepoDetailsHeaderHolder_ViewBinding<T extends RepoDetailsHolder.RepoDetailsHeaderHolder> implements Unbinder {
  protected T target;

  public RepoDetailsHolder$RepoDetailsHeaderHolder_ViewBinding(T target, butterknife.internal.Finder finder, Object source) {
    this.target = target;

    // Each lookup fails with an error naming the quoted field when the id is missing from source
    // or the view has another class, so the header layout must hold all eight ids.
    target.mCover = finder.findRequiredViewAsType(source, R.id.iv_cover, "field 'mCover'", BeautyImageView.class);
    target.mCoverMask = finder.findRequiredViewAsType(source, R.id.cover_mask, "field 'mCoverMask'", BeautyImageView.class);
    target.mProductCount = finder.findRequiredViewAsType(source, R.id.tv_product_count, "field 'mProductCount'", TextView.class);
    target.mTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
    target.mReadCount = finder.findRequiredViewAsType(source, R.id.tv_read_count, "field 'mReadCount'", TextView.class);
    target.mLikeCount = finder.findRequiredViewAsType(source, R.id.tv_like_count, "field 'mLikeCount'", TextView.class);
    target.mTagContainer = finder.findRequiredViewAsType(source, R.id.fl_tag_container, "field 'mTagContainer'", FlowLayout.class);
    target.mAuthorLayout = finder.findRequiredViewAsType(source, R.id.lo_author, "field 'mAuthorLayout'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Repeated unbind throws here, because target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mCover = null;
    target.mCoverMask = null;
    target.mProductCount = null;
    target.mTitle = null;
    target.mReadCount = null;
    target.mLikeCount = null;
    target.mTagContainer = null;
    target.mAuthorLayout = null;

    this.target = null;
  }
}
