/*
 * Writes the street list into the target and sends confirm and cancel clicks to confirmAction and
 * cancelAction. It keeps those views so that unbind can clear them.
 */
package com.netease.meixue.view.others;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.netease.meixue.R;

public class AddressDialogStreetChooseView_ViewBinding<T extends AddressDialogStreetChooseView> implements Unbinder {
  protected T target;

  private View confirmView;

  private View cancelView;

  public AddressDialogStreetChooseView_ViewBinding(final T target, Finder finder,
      Object source) {
    this.target = target;

    View view;
    target.mRvStreet = finder.findRequiredViewAsType(source, R.id.rv_street_choose_dialog, "field 'mRvStreet'", RecyclerView.class);
    view = finder.findRequiredView(source, R.id.tv_street_choose_dialog_confirm, "method 'confirmAction'");
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.confirmAction();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_street_choose_dialog_cancel, "method 'cancelAction'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.cancelAction();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws, because target is nulled at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRvStreet = null;

    // Removing the listeners drops their captured references to the target.
    confirmView.setOnClickListener(null);
    confirmView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;

    this.target = null;
  }
}
