/*
 * Assigns the holder's RelativeLayout on construction and clears it on unbind; because unbind
 * nulls target, a second call throws.
 */
package com.netease.meixue.adapter.holder.product;

import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;

public class ProductPagerNoteEmptyHolder_ViewBinding<T extends ProductPagerNoteEmptyHolder> implements Unbinder {
  protected T target;

  public ProductPagerNoteEmptyHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Throws if source lacks rl_empty or that view is not a RelativeLayout.
    target.mRlEmpty = finder.findRequiredViewAsType(source, R.id.rl_empty, "field 'mRlEmpty'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRlEmpty = null;

    this.target = null;
  }
}
