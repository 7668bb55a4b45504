/*
 * Sets and clears the description text field of a ProductMoreDetailPagerDescItemHolder.
 */
package com.netease.meixue.adapter.holder.productdetail;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;

public class ProductMoreDetailPagerDescItemHolder_ViewBinding<T extends ProductMoreDetailPagerDescItemHolder> implements Unbinder {
  protected T target;

  public ProductMoreDetailPagerDescItemHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Throws if tv_desc is absent from the source or is not a TextView, so the layout must define
    // it.
    target.mTvDesc = finder.findRequiredViewAsType(source, R.id.tv_desc, "field 'mTvDesc'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvDesc = null;

    this.target = null;
  }
}
