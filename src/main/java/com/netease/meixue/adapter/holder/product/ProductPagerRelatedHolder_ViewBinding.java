/*
 * Assigns the three views of a ProductPagerRelatedHolder from the source and clears them on
 * unbind. unbind then drops target, so a second call throws IllegalStateException.
 */
package com.netease.meixue.adapter.holder.product;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;

public class ProductPagerRelatedHolder_ViewBinding<T extends ProductPagerRelatedHolder> implements Unbinder {
  protected T target;

  public ProductPagerRelatedHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mTvProductRelatednote = finder.findRequiredViewAsType(source, R.id.tv_product_relatednote, "field 'mTvProductRelatednote'", TextView.class);
    target.mTvProductRelatedrepo = finder.findRequiredViewAsType(source, R.id.tv_product_relatedrepo, "field 'mTvProductRelatedrepo'", TextView.class);
    // mViewSpace is typed as View, so the untyped lookup is enough and no cast can fail; only a
    // missing id throws.
    target.mViewSpace = finder.findRequiredView(source, R.id.view_space, "field 'mViewSpace'");
  }

  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvProductRelatednote = null;
    target.mTvProductRelatedrepo = null;
    target.mViewSpace = null;

    this.target = null;
  }
}
