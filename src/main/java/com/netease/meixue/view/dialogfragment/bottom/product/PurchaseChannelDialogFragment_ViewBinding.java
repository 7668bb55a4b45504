/*
 * Binds the purchase dialog's four views into its fields; no click handlers are attached here.
 * unbind clears the fields.
 */
package com.netease.meixue.view.dialogfragment.bottom.product;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;

public class PurchaseChannelDialogFragment_ViewBinding<T extends PurchaseChannelDialogFragment> implements Unbinder {
  protected T target;

  public PurchaseChannelDialogFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.btnClose = finder.findRequiredViewAsType(source, R.id.btn_close, "field 'btnClose'", ImageButton.class);
    target.tvPrice = finder.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.rcvChannelLinks = finder.findRequiredViewAsType(source, R.id.rcv_channel_links, "field 'rcvChannelLinks'", RecyclerView.class);
    target.tvExchangeHint = finder.findRequiredViewAsType(source, R.id.exchange_hint, "field 'tvExchangeHint'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btnClose = null;
    target.tvPrice = null;
    target.rcvChannelLinks = null;
    target.tvExchangeHint = null;

    this.target = null;
  }
}
