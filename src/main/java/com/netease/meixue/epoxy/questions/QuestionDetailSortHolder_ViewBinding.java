/*
 * Injects the single sort view of QuestionDetailSortHolder by id and clears it on unbind; a second
 * unbind throws IllegalStateException because the target is already null.
 */
package com.netease.meixue.epoxy.questions;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;
import com.netease.meixue.view.widget.QuestionSortView;

public class QuestionDetailSortHolder_ViewBinding<T extends QuestionDetailSortHolder> implements Unbinder {
  protected T target;

  public QuestionDetailSortHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Throws if the id is missing from the source or the view is not a QuestionSortView.
    target.mSortView = finder.findRequiredViewAsType(source, R.id.vh_question_detail_sort_view, "field 'mSortView'", QuestionSortView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }

    target.mSortView = null;

    this.target = null;
  }
}
