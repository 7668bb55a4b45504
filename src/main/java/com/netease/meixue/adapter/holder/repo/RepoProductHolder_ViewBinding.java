/*
 * Assigns the top line, image, name, description and sale info views of a RepoProductHolder from a
 * source, and nulls every one of them on unbind.
 */
package com.netease.meixue.adapter.holder.repo;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;
import com.netease.meixue.view.widget.BeautyImageView;

public class RepoProductHolder_ViewBinding<T extends RepoProductHolder> implements Unbinder {
  protected T target;

  public RepoProductHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // The top line is a plain View, so it is looked up without a type check; it is still required.
    target.mTopRuler = finder.findRequiredView(source, R.id.top_line, "field 'mTopRuler'");
    // These lookups are required and typed, so a missing id or a view of another class fails
    // binding.
    target.mProductImage = finder.findRequiredViewAsType(source, R.id.iv_product_image, "field 'mProductImage'", BeautyImageView.class);
    target.mProductName = finder.findRequiredViewAsType(source, R.id.tv_product_name, "field 'mProductName'", TextView.class);
    target.mProductDesc = finder.findRequiredViewAsType(source, R.id.tv_product_desc, "field 'mProductDesc'", TextView.class);
    target.mSaleInfo = finder.findRequiredViewAsType(source, R.id.sale_info, "field 'mSaleInfo'", TextView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // Throws on a second unbind, since target is set to null at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTopRuler = null;
    target.mProductImage = null;
    target.mProductName = null;
    target.mProductDesc = null;
    target.mSaleInfo = null;

    this.target = null;
  }
}
