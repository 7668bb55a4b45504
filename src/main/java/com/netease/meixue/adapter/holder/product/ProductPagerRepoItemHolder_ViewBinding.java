/*
 * Fills the three views of a ProductPagerRepoItemHolder from the source by id and clears them on
 * unbind. unbind nulls the fields and then target, so a second call throws.
 */
package com.netease.meixue.adapter.holder.product;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;
import com.netease.meixue.view.widget.BeautyImageView;

public class ProductPagerRepoItemHolder_ViewBinding<T extends ProductPagerRepoItemHolder> implements Unbinder {
  protected T target;

  public ProductPagerRepoItemHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // The lookups are required: a missing id, or a view that is not of the requested type, throws
    // before the later fields are set.
    target.mBivCover = finder.findRequiredViewAsType(source, R.id.biv_cover, "field 'mBivCover'", BeautyImageView.class);
    target.mTvReadCount = finder.findRequiredViewAsType(source, R.id.tv_read_count, "field 'mTvReadCount'", TextView.class);
    target.mTvRepoTitle = finder.findRequiredViewAsType(source, R.id.tv_repo_title, "field 'mTvRepoTitle'", TextView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBivCover = null;
    target.mTvReadCount = null;
    target.mTvRepoTitle = null;

    this.target = null;
  }
}
