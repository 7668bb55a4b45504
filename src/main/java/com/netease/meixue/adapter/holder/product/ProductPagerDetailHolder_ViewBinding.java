/*
 * Assigns both text fields of a ProductPagerDetailHolder on construction and nulls them on unbind;
 * the stored target marks whether the binding is live.
 */
package com.netease.meixue.adapter.holder.product;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;

public class ProductPagerDetailHolder_ViewBinding<T extends ProductPagerDetailHolder> implements Unbinder {
  protected T target;

  public ProductPagerDetailHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Throws if source lacks the id or the view is not a TextView.
    target.mTvProductZhname = finder.findRequiredViewAsType(source, R.id.tv_product_zhname, "field 'mTvProductZhname'", TextView.class);
    target.mTvProductEnname = finder.findRequiredViewAsType(source, R.id.tv_product_enname, "field 'mTvProductEnname'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvProductZhname = null;
    target.mTvProductEnname = null;

    this.target = null;
  }
}
