/*
 * Finds the welcome screen's enter button and sends its debounced clicks to enterClick on the
 * activity. unbind detaches that listener and drops both references.
 */
package com.netease.meixue.view.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.netease.meixue.R;

public class WelcomeActivity_ViewBinding<T extends WelcomeActivity> implements Unbinder {
  protected T target;

  private View enterView;

  public WelcomeActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    enterView = finder.findRequiredView(source, R.id.welcome_enter, "method 'enterClick'");
    enterView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.enterClick();
      }
    });
  }

  @Override
  public void unbind() {
    // Bindings clear only once; a second unbind throws instead of touching the already-nulled
    // button.
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    enterView.setOnClickListener(null);
    enterView = null;
    this.target = null;
  }
}
