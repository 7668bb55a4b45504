/*
 * Sets the title and content text fields of a ProductMoreDetailPagerCategoryItemHolder and nulls
 * them again on unbind.
 */
package com.netease.meixue.adapter.holder.productdetail;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;

public class ProductMoreDetailPagerCategoryItemHolder_ViewBinding<T extends ProductMoreDetailPagerCategoryItemHolder> implements Unbinder {
  protected T target;

  public ProductMoreDetailPagerCategoryItemHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Throws if tv_title or tv_content is missing or not a TextView.
    target.mTvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvContent = finder.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvTitle = null;
    target.mTvContent = null;

    // Dropping the target makes any further unbind call throw.
    this.target = null;
  }
}
