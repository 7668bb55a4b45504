/*
 * Assigns the author holder's single required view by id and type, and clears it on unbind; a
 * second unbind throws because the target is already null.
 */
package com.netease.meixue.epoxy.questions;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;
import com.netease.meixue.view.AnswerDetailAuthorView;

public class AnswerDetailAuthorHolder_ViewBinding<T extends AnswerDetailAuthorHolder> implements Unbinder {
  protected T target;

  public AnswerDetailAuthorHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // The lookup fails if the view is missing or not an AnswerDetailAuthorView.
    target.mAuthorView = finder.findRequiredViewAsType(source, R.id.vh_answer_detail_author_view, "field 'mAuthorView'", AnswerDetailAuthorView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mAuthorView = null;

    this.target = null;
  }
}
