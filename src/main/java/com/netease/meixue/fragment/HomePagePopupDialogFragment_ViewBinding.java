/*
 * Binds the popup's image, text and close button from the source and routes close clicks to
 * clickClose. Unbind clears both view fields, detaches the close listener and drops the target, so
 * a second unbind throws IllegalStateException.
 */
package com.netease.meixue.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.netease.meixue.R;

public class HomePagePopupDialogFragment_ViewBinding<T extends HomePagePopupDialogFragment>
        implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can remove the click listener, which holds a reference to target.
   */
  private View closeView;

  public HomePagePopupDialogFragment_ViewBinding(final T target,
      Finder finder, Object source) {
    this.target = target;

    target.image = finder.findRequiredViewAsType(source, R.id.home_popup_image, "field 'image'", ImageView.class);
    target.content = finder.findRequiredViewAsType(source, R.id.home_popup_content, "field 'content'",
        TextView.class);
    View view;
    closeView = view = finder.findRequiredView(source, R.id.home_popup_close, "method 'clickClose'");
    // DebouncingOnClickListener ignores further clicks until its posted reset runs, so a rapid
    // double tap calls clickClose only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickClose();
      }
    });
  }

  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.image = null;
    target.content = null;

    closeView.setOnClickListener(null);
    closeView = null;

    this.target = null;
  }
}
