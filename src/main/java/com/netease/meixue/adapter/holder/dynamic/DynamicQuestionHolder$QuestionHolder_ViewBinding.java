/*
 * Finds a QuestionHolder's title and answer-count text views, throwing if either id is absent, and
 * clears both fields on unbind. A second unbind throws because the target was already set to null.
 */
package com.netease.meixue.adapter.holder.dynamic;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;

public class DynamicQuestionHolder$QuestionHolder_ViewBinding<T extends DynamicQuestionHolder.QuestionHolder> implements Unbinder {
  protected T target;

  public DynamicQuestionHolder$QuestionHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.title = finder.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.answerCount = finder.findRequiredViewAsType(source, R.id.answer_count, "field 'answerCount'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title = null;
    target.answerCount = null;

    this.target = null;
  }
}
