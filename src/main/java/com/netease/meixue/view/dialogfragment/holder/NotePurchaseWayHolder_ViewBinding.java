/*
 * Finds NotePurchaseWayHolder's field, confirm text and recycler list with ButterKnife's Finder
 * and wires the close tap to onClose. Confirm clicks are handled by the holder itself, so no
 * listener is set here. unbind nulls the fields and the close listener once.
 */
package com.netease.meixue.view.dialogfragment.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.netease.meixue.R;
import com.netease.meixue.view.widget.ClearableEditText;

public class NotePurchaseWayHolder_ViewBinding<T extends NotePurchaseWayHolder> implements Unbinder {
  protected T target;

  private View viewClose;

  public NotePurchaseWayHolder_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Each required lookup throws when the id is absent from the layout or the view has a
    // different type.
    target.etPurchaseWay = finder.findRequiredViewAsType(source, R.id.et_purchase_way, "field 'etPurchaseWay'", ClearableEditText.class);
    target.tvConfirm = finder.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    target.recyclerView = finder.findRequiredViewAsType(source, R.id.rv_recommend, "field 'recyclerView'", RecyclerView.class);
    // The close icon is found only to attach its handler. It is kept in viewClose so unbind can
    // detach it.
    view = finder.findRequiredView(source, R.id.iv_close, "method 'onClose'");
    viewClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClose();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The first unbind sets target to null, so calling it again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etPurchaseWay = null;
    target.tvConfirm = null;
    target.recyclerView = null;

    viewClose.setOnClickListener(null);
    viewClose = null;

    this.target = null;
  }
}
