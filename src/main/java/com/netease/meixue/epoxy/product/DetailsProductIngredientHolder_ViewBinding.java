/*
 * Looks up the title and info TextViews in the source by id, and clears both fields in unbind.
 */
package com.netease.meixue.epoxy.product;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;

public class DetailsProductIngredientHolder_ViewBinding<T extends DetailsProductIngredientHolder> implements Unbinder {
  protected T target;

  public DetailsProductIngredientHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Required lookups: a missing id or a non-TextView throws while binding.
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvInfo = finder.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind again after the first call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");



    target.tvTitle = null;
    target.tvInfo = null;

    this.target = null;
  }
}
