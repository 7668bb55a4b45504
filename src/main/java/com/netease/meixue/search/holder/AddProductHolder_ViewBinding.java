/*
 * Fills AddProductHolder.addProduct from the source view in the constructor and clears it again in
 * unbind.
 */
package com.netease.meixue.search.holder;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;

public class AddProductHolder_ViewBinding<T extends AddProductHolder> implements Unbinder {
  protected T target;

  public AddProductHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Throws if search_add_product is absent or is not a TextView, naming the field in the
    // message.
    target.addProduct = finder.findRequiredViewAsType(source, R.id.search_add_product, "field 'addProduct'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind fails here because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.addProduct = null;

    this.target = null;
  }
}
