/*
 * Fills the repo holder's four view fields: the cover image plus the name, read-count and
 * product-count texts. Each id is looked up in source as a required view of the stated type, and
 * unbind nulls all four fields and the stored target.
 */
package com.netease.meixue.adapter.holder.discover;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;
import com.netease.meixue.view.widget.BeautyImageView;

/**
 * <p>Do not modify!</p>
 * <p>Generated code from Butter Knife. Do not modify!</p>
 */
@SuppressWarnings("unchecked")
public class DiscoverRepoHolder_ViewBinding<T extends DiscoverRepoHolder> implements Unbinder {
  protected T target;

  public DiscoverRepoHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Lookups run in field order, so a layout missing an id fails at that field before the later
    // ones are assigned.
    target.mCover = finder.findRequiredViewAsType(source, R.id.biv_discover_repo_cover, "field 'mCover'", BeautyImageView.class);
    target.mRepoName = finder.findRequiredViewAsType(source, R.id.tv_discover_repo_name, "field 'mRepoName'", TextView.class);
    target.mReadCount = finder.findRequiredViewAsType(source, R.id.tv_discover_repo_read_count, "field 'mReadCount'", TextView.class);
    target.mProductCount = finder.findRequiredViewAsType(source, R.id.tv_discover_repo_product_count, "field 'mProductCount'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Throws when target is already null, so each binding can be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.mCover = null;
    target.mRepoName = null;
    target.mReadCount = null;
    target.mProductCount = null;

    this.target = null;
  }
}
