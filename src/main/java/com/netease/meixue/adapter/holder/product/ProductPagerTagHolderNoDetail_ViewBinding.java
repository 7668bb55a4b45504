/*
 * Sets the TagFlowLayout of a ProductPagerTagHolderNoDetail from the source by id and clears it on
 * unbind. The lookup throws if the view is missing or of another type. unbind nulls target last,
 * so a second call throws.
 */
package com.netease.meixue.adapter.holder.product;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;
import com.netease.meixue.view.widget.flowlayout.TagFlowLayout;

public class ProductPagerTagHolderNoDetail_ViewBinding<T extends ProductPagerTagHolderNoDetail> implements Unbinder {
  protected T target;

  public ProductPagerTagHolderNoDetail_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mFlTag = finder.findRequiredViewAsType(source, R.id.fl_tag, "field 'mFlTag'", TagFlowLayout.class);
  }

  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mFlTag = null;

    this.target = null;
  }
}
