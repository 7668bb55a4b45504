/*
 * Binds HomeNegativeFeedbackView: tvNegative gets the TextView at R.id.tv_negative, whose
 * debounced click calls clicks, and R.id.rl_negative gets a debounced click that calls dismiss.
 * Both views are kept so unbind can remove their listeners before clearing the target.
 */
package com.netease.meixue.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.netease.meixue.R;

/**
 * CHECKSTYLE:OFF
 */
public class HomeNegativeFeedbackView_ViewBinding<T extends HomeNegativeFeedbackView> implements Unbinder {
  protected T target;

  private View tvNegativeView;

  private View rlNegativeView;

  public HomeNegativeFeedbackView_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.tv_negative, "field 'tvNegative' and method 'clicks'");
    // The same view serves as both the field and a click target; castView throws if it is not a
    // TextView.
    target.tvNegative = finder.castView(view, R.id.tv_negative, "field 'tvNegative'", TextView.class);
    tvNegativeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clicks(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_negative, "method 'dismiss'");
    rlNegativeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.dismiss();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws, so each binding can be released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvNegative = null;

    tvNegativeView.setOnClickListener(null);
    tvNegativeView = null;
    rlNegativeView.setOnClickListener(null);
    rlNegativeView = null;

    this.target = null;
  }
}
