/*
 * Binds the rank item holder's image field to the view with its id in source, which must exist and
 * be a BeautyImageView. unbind clears that field and the target.
 */
package com.netease.meixue.adapter.holder.discover;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;
import com.netease.meixue.view.widget.BeautyImageView;

/**
 * <p>Do not modify!</p>
 * <p>Generated code from Butter Knife. Do not modify!</p>
 */
@SuppressWarnings("unchecked")
public class DiscoverRankItemHolder_ViewBinding<T extends DiscoverRankItemHolder> implements Unbinder {
  protected T target;

  public DiscoverRankItemHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mImageView = finder.findRequiredViewAsType(source, R.id.biv_discover_rank_item, "field 'mImageView'", BeautyImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A repeated unbind throws because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.mImageView = null;

    this.target = null;
  }
}
