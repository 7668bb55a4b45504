/*
 * Looks up the hot and time option views, both required, and attaches debounced click listeners
 * that forward the clicked view to target.clicks. The two views are kept in fields so that unbind
 * can detach the listeners. unbind then clears them and the target, so a second call throws.
 */
package com.netease.meixue.view.widget;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.netease.meixue.R;

public class QuestionDetailOrderMenuView_ViewBinding<T extends QuestionDetailOrderMenuView> implements Unbinder {
  protected T target;

  private View orderHotView;

  private View orderTimeView;

  public QuestionDetailOrderMenuView_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.question_detail_order_hot, "method 'clicks'");
    orderHotView = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a double tap
    // cannot post two sort events.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.clicks(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.question_detail_order_time, "method 'clicks'");
    orderTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.clicks(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // The listener is removed before the field is cleared, so the view no longer holds a reference
    // back to target.
    orderHotView.setOnClickListener(null);
    orderHotView = null;
    orderTimeView.setOnClickListener(null);
    orderTimeView = null;

    this.target = null;
  }
}
