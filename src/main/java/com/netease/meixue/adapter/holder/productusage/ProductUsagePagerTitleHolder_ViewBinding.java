/*
 * Assigns the two product name text views of a ProductUsagePagerTitleHolder from a source, and
 * nulls them again when unbound.
 */
package com.netease.meixue.adapter.holder.productusage;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;

public class ProductUsagePagerTitleHolder_ViewBinding<T extends ProductUsagePagerTitleHolder> implements Unbinder {
  protected T target;

  public ProductUsagePagerTitleHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Both ids are required; either one missing fails binding instead of leaving a null field.
    target.mTvProductZhname = finder.findRequiredViewAsType(source, R.id.tv_product_zhname, "field 'mTvProductZhname'", TextView.class);
    target.mTvProductEnname = finder.findRequiredViewAsType(source, R.id.tv_product_enname, "field 'mTvProductEnname'", TextView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // A repeated unbind throws, because target is cleared at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvProductZhname = null;
    target.mTvProductEnname = null;

    this.target = null;
  }
}
