package com.netease.meixue.epoxy.product;

import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.a.b_2;

import com.netease.meixue.R;

/**
 * Binds rcvSku by id from source. Unbind nulls it and the target, and a second unbind throws.
 */
public class DetailsProductSkuHolder_ViewBinding<T extends DetailsProductSkuHolder>
    implements Unbinder {
  protected T target;

  public DetailsProductSkuHolder_ViewBinding(T target, b_2 finder, Object source) {
    this.target = target;

    target.rcvSku = finder.b(source, R.id.rcv_sku, "field 'rcvSku'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rcvSku = null;

    this.target = null;
  }
}
