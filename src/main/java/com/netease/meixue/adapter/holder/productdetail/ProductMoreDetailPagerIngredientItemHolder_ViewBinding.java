/*
 * Finds the five LinearLayout sections of an ingredient item holder in a view source when
 * constructed, and clears them again on unbind.
 */
package com.netease.meixue.adapter.holder.productdetail;

import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;

public class ProductMoreDetailPagerIngredientItemHolder_ViewBinding<T extends ProductMoreDetailPagerIngredientItemHolder> implements Unbinder {
  protected T target;

  public ProductMoreDetailPagerIngredientItemHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup is required, so a missing id or a view of another type throws here instead of
    // leaving a null field on the holder.
    target.llIngredient = finder.findRequiredViewAsType(source, R.id.ll_ingredient, "field 'llIngredient'", LinearLayout.class);
    target.llSecurity = finder.findRequiredViewAsType(source, R.id.ll_security, "field 'llSecurity'", LinearLayout.class);
    target.llActive = finder.findRequiredViewAsType(source, R.id.ll_active, "field 'llActive'", LinearLayout.class);
    target.llSmallpox = finder.findRequiredViewAsType(source, R.id.ll_smallpox, "field 'llSmallpox'", LinearLayout.class);
    target.llEffect = finder.findRequiredViewAsType(source, R.id.ll_effect, "field 'llEffect'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind fails fast, because the first one drops the target reference at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.llIngredient = null;
    target.llSecurity = null;
    target.llActive = null;
    target.llSmallpox = null;
    target.llEffect = null;

    this.target = null;
  }
}
