/*
 * Assigns the text, image and product views of a SimpleRepoContentHolder from a source and nulls
 * all six on unbind. Each lookup is optional, so a layout holding only some of these ids binds
 * without error and leaves the others null.
 */
package com.netease.meixue.adapter.holder.repo;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;
import com.netease.meixue.view.widget.BeautyImageView;

public class SimpleRepoContentHolder_ViewBinding<T extends SimpleRepoContentHolder> implements Unbinder {
  protected T target;

  public SimpleRepoContentHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Optional typed lookups give null for an absent id, which is why the holder checks each view
    // before use.
    target.mText = finder.findOptionalViewAsType(source, R.id.reorder_text, "field 'mText'", TextView.class);
    target.mImage = finder.findOptionalViewAsType(source, R.id.reorder_image, "field 'mImage'", BeautyImageView.class);
    // The product container is a plain View, so it is fetched without a type.
    target.mProductContainer = finder.findOptionalView(source, R.id.product_container);
    target.mProductImage = finder.findOptionalViewAsType(source, R.id.iv_product_image, "field 'mProductImage'", BeautyImageView.class);
    target.mProductName = finder.findOptionalViewAsType(source, R.id.tv_product_name, "field 'mProductName'", TextView.class);
    target.mProductDesc = finder.findOptionalViewAsType(source, R.id.tv_product_desc, "field 'mProductDesc'", TextView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mText = null;
    target.mImage = null;
    target.mProductContainer = null;
    target.mProductImage = null;
    target.mProductName = null;
    target.mProductDesc = null;

    this.target = null;
  }
}
