package com.netease.meixue.epoxy.product;

import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;

/**
 * Looks up the SKU RecyclerView by id in the source, fails if it is missing, and stores it on the
 * target. unbind nulls it and the target.
 */
public class DetailsProductSkuHolder_ViewBinding<T extends DetailsProductSkuHolder>
    implements Unbinder {
  protected T target;

  public DetailsProductSkuHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.rcvSku = finder.findRequiredViewAsType(source, R.id.rcv_sku, "field 'rcvSku'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The target is null after the first unbind, so a repeated call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rcvSku = null;

    this.target = null;
  }
}
