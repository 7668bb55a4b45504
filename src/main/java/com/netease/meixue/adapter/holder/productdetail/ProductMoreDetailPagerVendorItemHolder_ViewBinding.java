/*
 * Assigns the title and content text views of a ProductMoreDetailPagerVendorItemHolder from a
 * source, and nulls them again when unbound.
 */
package com.netease.meixue.adapter.holder.productdetail;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;

public class ProductMoreDetailPagerVendorItemHolder_ViewBinding<T extends ProductMoreDetailPagerVendorItemHolder> implements Unbinder {
  protected T target;

  public ProductMoreDetailPagerVendorItemHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Both ids are required; a missing view makes binding fail rather than leave a null field.
    target.mTvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvContent = finder.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // Unbinding twice throws, because target is set to null as the last step.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvTitle = null;
    target.mTvContent = null;

    this.target = null;
  }
}
