/*
 * Fills the six ButterKnife fields of a ProductMediaHolder from views found by id under source,
 * and nulls them on unbind. A missing view, or a view of the wrong class for productImage,
 * productName or productDesc, makes the constructor throw. productContainer, operationLayout and
 * deleteBtn are taken as plain Views of any class.
 */
package com.netease.meixue.epoxy;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;
import com.netease.meixue.view.widget.BeautyImageView;

public class ProductMediaHolder_ViewBinding<T extends ProductMediaHolder> implements Unbinder {
  protected T target;

  public ProductMediaHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;
    target.productContainer = finder.findRequiredView(source, R.id.product_container, "field 'productContainer'");
    target.productImage = finder.findRequiredViewAsType(source, R.id.iv_product_image, "field 'productImage'", BeautyImageView.class);
    target.productName = finder.findRequiredViewAsType(source, R.id.tv_product_name, "field 'productName'", TextView.class);
    target.productDesc = finder.findRequiredViewAsType(source, R.id.tv_product_desc, "field 'productDesc'", TextView.class);
    target.operationLayout = finder.findRequiredView(source, R.id.delete_product_layout, "field 'operationLayout'");
    target.deleteBtn = finder.findRequiredView(source, R.id.delete_product, "field 'deleteBtn'");
  }

  @Override
  public void unbind() {
    ProductMediaHolder target = this.target;
    // A second unbind finds target null and throws, so each binding can be unbound only once.
    if(target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    } else {
      target.productContainer = null;
      target.productImage = null;
      target.productName = null;
      target.productDesc = null;
      target.operationLayout = null;
      target.deleteBtn = null;
      this.target = null;
    }
  }
}
