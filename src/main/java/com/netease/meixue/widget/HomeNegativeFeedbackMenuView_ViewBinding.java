/*
 * Attaches a debouncing click listener to R.id.home_negative_feedback_not_interested that calls
 * the target's clicks, and keeps that view so unbind can remove the listener.
 */
package com.netease.meixue.widget;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.netease.meixue.R;

/**
 * CHECKSTYLE:OFF
 */
public class HomeNegativeFeedbackMenuView_ViewBinding<T extends HomeNegativeFeedbackMenuView> implements Unbinder {
  protected T target;

  private View notInterestedView;

  public HomeNegativeFeedbackMenuView_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.home_negative_feedback_not_interested, "method 'clicks'");
    notInterestedView = view;
    // ButterKnife's DebouncingOnClickListener ignores further clicks until its reset runs on the
    // main thread, so a fast double tap reaches clicks only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clicks(v);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    notInterestedView.setOnClickListener(null);
    notInterestedView = null;

    this.target = null;
  }
}
