/*
 * Looks up the region chooser's views in source through Finder and writes them into the target's
 * fields. It then sends clicks on the confirm and cancel views to confirmAction and cancelAction.
 * It keeps the target and both clickable views so that unbind can clear them, and it can be
 * unbound only once.
 */
package com.netease.meixue.view.others;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.netease.meixue.R;

/**
 * Assigns the six views and the two click handlers on creation. unbind() undoes all of it.
 */
public class AddressDialogRegionChooseView_ViewBinding<T extends AddressDialogRegionChooseView> implements Unbinder {
  protected T target;

  private View cancelView;

  private View confirmView;

  public AddressDialogRegionChooseView_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.mRvProvince = finder.findRequiredViewAsType(source, R.id.rv_region_choose_dialog_province, "field 'mRvProvince'", RecyclerView.class);
    target.mRvCity = finder.findRequiredViewAsType(source, R.id.rv_region_choose_dialog_city, "field 'mRvCity'", RecyclerView.class);
    target.mRvDistrict = finder.findRequiredViewAsType(source, R.id.rv_region_choose_dialog_district, "field 'mRvDistrict'", RecyclerView.class);
    target.flProvince = finder.findRequiredViewAsType(source, R.id.fl_province, "field 'flProvince'", FrameLayout.class);
    target.flCity = finder.findRequiredViewAsType(source, R.id.fl_city, "field 'flCity'", FrameLayout.class);
    target.flDistrict = finder.findRequiredViewAsType(source, R.id.fl_district, "field 'flDistrict'", FrameLayout.class);
    view = finder.findRequiredView(source, R.id.tv_region_choose_dialog_confirm, "method 'confirmAction'");
    confirmView = view;
    // Clicks go through ButterKnife's DebouncingOnClickListener, which filters rapid repeat
    // clicks, before they reach confirmAction.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.confirmAction();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_region_choose_dialog_cancel, "method 'cancelAction'");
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
    // A second unbind throws, because target is nulled at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRvProvince = null;
    target.mRvCity = null;
    target.mRvDistrict = null;
    target.flProvince = null;
    target.flCity = null;
    target.flDistrict = null;

    // Removing the listeners drops their captured references to the target, since each anonymous
    // listener holds it.
    confirmView.setOnClickListener(null);
    confirmView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;

    this.target = null;
  }
}
