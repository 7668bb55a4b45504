/*
 * Binds the two child views of a ProductSelectTag by id into its colorBlockImage and tagName
 * fields, and clears them again in unbind. findRequiredViewAsType throws when a view is missing or
 * has the wrong type, so construction fails at once instead of leaving a field null.
 */
package com.netease.meixue.view.widget;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;

public class ProductSelectTag_ViewBinding<T extends ProductSelectTag> implements Unbinder {
  protected T target;

  public ProductSelectTag_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.colorBlockImage = finder.findRequiredViewAsType(source, R.id.biv_product_sku_select_color, "field 'colorBlockImage'", BeautyImageView.class);
    target.tagName = finder.findRequiredViewAsType(source, R.id.tv_product_sku_select_tag, "field 'tagName'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is set to null at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.colorBlockImage = null;
    target.tagName = null;

    this.target = null;
  }
}
