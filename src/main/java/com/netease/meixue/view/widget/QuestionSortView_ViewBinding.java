/*
 * Fills QuestionSortView's four view fields by id, each of them required, and attaches a debounced
 * click listener to the sort container that calls actionClick. The container is stored twice. The
 * target's mSortContainer is used as the popup anchor, and sortContainerView lets unbind detach
 * the listener after the target's fields are cleared. A second unbind throws.
 */
package com.netease.meixue.view.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.netease.meixue.R;

public class QuestionSortView_ViewBinding<T extends QuestionSortView> implements Unbinder {
  protected T target;

  private View sortContainerView;

  public QuestionSortView_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.mAnswerCountText = finder.findRequiredViewAsType(source, R.id.question_detail_sort_ans_count, "field 'mAnswerCountText'", TextView.class);
    // The description names both the field and the method, so the error for a missing view covers
    // both uses.
    view = finder.findRequiredView(source, R.id.question_detail_sort_action_container, "field 'mSortContainer' and method 'actionClick'");
    target.mSortContainer = view;
    sortContainerView = view;
    // Debouncing keeps a rapid double tap from building two popups.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.actionClick();
      }
    });
    target.mSortText = finder.findRequiredViewAsType(source, R.id.question_detail_sort_action_text, "field 'mSortText'", TextView.class);
    target.mSortIcon = finder.findRequiredViewAsType(source, R.id.question_detail_sort_action_icon, "field 'mSortIcon'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mAnswerCountText = null;
    target.mSortContainer = null;
    target.mSortText = null;
    target.mSortIcon = null;

    // Uses the binding's own reference, because target.mSortContainer was set to null just above.
    sortContainerView.setOnClickListener(null);
    sortContainerView = null;

    this.target = null;
  }
}
