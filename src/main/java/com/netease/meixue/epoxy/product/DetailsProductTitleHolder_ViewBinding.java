/*
 * Butter Knife binding for the title holder. The constructor looks up six views in the source by
 * id and stores them in the holder's fields. unbind clears those fields and then its own target
 * reference. A missing view or a view of the wrong type makes findRequiredViewAsType throw, with
 * the field name quoted in the message.
 */
package com.netease.meixue.epoxy.product;

import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;

public class DetailsProductTitleHolder_ViewBinding<T extends DetailsProductTitleHolder> implements Unbinder {
  protected T target;

  public DetailsProductTitleHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mTvProductName = finder.findRequiredViewAsType(source, R.id.tv_product_name, "field 'mTvProductName'", TextView.class);
    target.mTvProductSubName = finder.findRequiredViewAsType(source, R.id.tv_product_sub_name, "field 'mTvProductSubName'", TextView.class);
    target.mTvProductScore = finder.findRequiredViewAsType(source, R.id.tv_product_score, "field 'mTvProductScore'", TextView.class);
    target.mTvProductUsed = finder.findRequiredViewAsType(source, R.id.tv_product_used, "field 'mTvProductUsed'", TextView.class);
    // The two container fields are typed as ViewGroup, so any layout class declared in the XML for
    // these ids fits.
    target.mLLProductUsed = finder.findRequiredViewAsType(source, R.id.ll_product_used, "field 'mLLProductUsed'", ViewGroup.class);
    target.mLlStarContainer = finder.findRequiredViewAsType(source, R.id.ll_star_container, "field 'mLlStarContainer'", ViewGroup.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one set target to null as its last step.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvProductName = null;
    target.mTvProductSubName = null;
    target.mTvProductScore = null;
    target.mTvProductUsed = null;
    target.mLLProductUsed = null;
    target.mLlStarContainer = null;

    this.target = null;
  }
}
