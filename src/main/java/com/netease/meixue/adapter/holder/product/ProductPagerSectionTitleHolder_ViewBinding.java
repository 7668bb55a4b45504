/*
 * Sets the single TextView of a ProductPagerSectionTitleHolder from the source and clears it on
 * unbind. unbind nulls target last, so the check at its start turns a repeated call into an
 * IllegalStateException.
 */
package com.netease.meixue.adapter.holder.product;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;

public class ProductPagerSectionTitleHolder_ViewBinding<T extends ProductPagerSectionTitleHolder> implements Unbinder {
  protected T target;

  public ProductPagerSectionTitleHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mTvSectionTitle = finder.findRequiredViewAsType(source, R.id.tv_section_title, "field 'mTvSectionTitle'", TextView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvSectionTitle = null;

    this.target = null;
  }
}
