/*
 * Looks up each view field of a CompositeQaQuestionNormalHolder in source by resource id when
 * constructed, and nulls those fields on unbind. unbind also clears its own target reference, so a
 * second call throws.
 */
package com.netease.meixue.epoxy;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;

public class CompositeQaQuestionNormalHolder_ViewBinding<T extends CompositeQaQuestionNormalHolder> implements Unbinder {
  protected T target;

  public CompositeQaQuestionNormalHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mTitleText = finder.findRequiredViewAsType(source, R.id.vh_composite_qa_normal_q_title, "field 'mTitleText'", TextView.class);
    target.mFollowCount = finder.findRequiredViewAsType(source, R.id.vh_composite_qa_normal_q_follow_count, "field 'mFollowCount'", TextView.class);
    target.mAnswerCount = finder.findRequiredViewAsType(source, R.id.vh_composite_qa_normal_q_answer_count, "field 'mAnswerCount'", TextView.class);
    target.mQuestionEditText = finder.findRequiredViewAsType(source, R.id.vh_composite_qa_normal_q_edit_text, "field 'mQuestionEditText'", TextView.class);
    // The write-answer responder is kept as a plain View, because only its clicks are used.
    target.mWriteResponder = finder.findRequiredView(source, R.id.vh_composite_qa_normal_q_write_ans_responder, "field 'mWriteResponder'");
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A binding that has already been cleared throws instead of doing nothing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitleText = null;
    target.mFollowCount = null;
    target.mAnswerCount = null;
    target.mQuestionEditText = null;
    target.mWriteResponder = null;

    this.target = null;
  }
}
