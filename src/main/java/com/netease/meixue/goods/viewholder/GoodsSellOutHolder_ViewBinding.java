/*
 * Looks up the sold-out product list for a GoodsSellOutHolder, checking that it is a RecyclerView,
 * and clears it on unbind.
 */
package com.netease.meixue.goods.viewholder;

import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;

public class GoodsSellOutHolder_ViewBinding<T extends GoodsSellOutHolder> implements Unbinder {
  protected T target;

  public GoodsSellOutHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.rvContent = finder.findRequiredViewAsType(source, R.id.rv_sell_out_product, "field 'rvContent'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rvContent = null;

    this.target = null;
  }
}
