/*
 * Assigns the required RecyclerView from the source to the fragment's list field. Unbind nulls
 * that field and the stored target, so a second unbind throws IllegalStateException.
 */
package com.netease.meixue.fragment;

import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;

public class LnpSheetProductSearchFragment_ViewBinding<T extends LnpSheetProductSearchFragment>
        implements Unbinder {
  protected T target;

  public LnpSheetProductSearchFragment_ViewBinding(T target,
      Finder finder, Object source) {
    this.target = target;

    target.list = finder.findRequiredViewAsType(source, R.id.lnp_sheet_product_search_list, "field 'list'",
        RecyclerView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.list = null;

    this.target = null;
  }
}
