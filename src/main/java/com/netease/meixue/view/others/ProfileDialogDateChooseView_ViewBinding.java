/*
 * Sets the date dialog's three RecyclerView fields from the source and wires the confirm and
 * cancel buttons to confirmClick and cancelClick. unbind clears both the fields and the button
 * listeners.
 */
package com.netease.meixue.view.others;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.netease.meixue.R;

public class ProfileDialogDateChooseView_ViewBinding<T extends ProfileDialogDateChooseView> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can detach the click listener.
   */
  private View confirmView;

  private View cancelView;

  public ProfileDialogDateChooseView_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if the id is missing or is not a RecyclerView; the text names
    // the field for that error.
    target.mScrollYear = finder.findRequiredViewAsType(source, R.id.profile_edit_scroll_year, "field 'mScrollYear'", RecyclerView.class);
    target.mScrollMonth = finder.findRequiredViewAsType(source, R.id.profile_edit_scroll_month, "field 'mScrollMonth'", RecyclerView.class);
    target.mScrollDay = finder.findRequiredViewAsType(source, R.id.profile_edit_scroll_day, "field 'mScrollDay'", RecyclerView.class);
    view = finder.findRequiredView(source, R.id.profile_edit_date_dialog_confirm, "method 'confirmClick'");
    confirmView = view;
    // ButterKnife's debouncing listener passes each accepted tap on to the view's method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.confirmClick();
      }
    });
    view = finder.findRequiredView(source, R.id.profile_edit_date_dialog_cancel, "method 'cancelClick'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancelClick();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A binding can be cleared only once, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mScrollYear = null;
    target.mScrollMonth = null;
    target.mScrollDay = null;

    confirmView.setOnClickListener(null);
    confirmView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;

    this.target = null;
  }
}
