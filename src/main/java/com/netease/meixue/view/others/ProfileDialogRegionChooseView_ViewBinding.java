/*
 * Sets the region dialog's province and city lists from the source and wires the confirm and
 * cancel buttons to confirmAction and cancelAction. unbind undoes both and may be called only
 * once.
 */
package com.netease.meixue.view.others;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.netease.meixue.R;

public class ProfileDialogRegionChooseView_ViewBinding<T extends ProfileDialogRegionChooseView> implements Unbinder {
  protected T target;

  /**
   * The button views are kept so that unbind can remove their click listeners.
   */
  private View confirmView;

  private View cancelView;

  public ProfileDialogRegionChooseView_ViewBinding(final T target, Finder finder,
      Object source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if the id is missing or is not a RecyclerView.
    target.mProvinceRecyclerView = finder.findRequiredViewAsType(source, R.id.profile_edit_dialog_region_list_province, "field 'mProvinceRecyclerView'", RecyclerView.class);
    target.mDistrictRecyclerView = finder.findRequiredViewAsType(source, R.id.profile_edit_dialog_region_list_district, "field 'mDistrictRecyclerView'", RecyclerView.class);
    view = finder.findRequiredView(source, R.id.profile_edit_dialog_region_confirm, "method 'confirmAction'");
    confirmView = view;
    // ButterKnife's debouncing listener passes each accepted tap to the view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.confirmAction();
      }
    });
    view = finder.findRequiredView(source, R.id.profile_edit_dialog_region_cancel, "method 'cancelAction'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancelAction();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mProvinceRecyclerView = null;
    target.mDistrictRecyclerView = null;

    confirmView.setOnClickListener(null);
    confirmView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;

    this.target = null;
  }
}
