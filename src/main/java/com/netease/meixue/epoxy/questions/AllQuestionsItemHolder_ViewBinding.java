/*
 * Looks up each of the question row holder's views by id in the given source and assigns them to
 * its fields, failing when a required view is missing or of the wrong type. unbind clears those
 * fields and the stored target, and calling it a second time throws.
 */
package com.netease.meixue.epoxy.questions;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;

public class AllQuestionsItemHolder_ViewBinding<T extends AllQuestionsItemHolder> implements Unbinder {
  protected T target;

  public AllQuestionsItemHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Typed lookups check the view class as well as presence, so a layout with the wrong widget
    // type fails here.
    target.mTitleText = finder.findRequiredViewAsType(source, R.id.vh_all_questions_title, "field 'mTitleText'", TextView.class);
    target.mContentText = finder.findRequiredViewAsType(source, R.id.vh_all_questions_content, "field 'mContentText'", TextView.class);
    target.mNewLabel = finder.findRequiredView(source, R.id.vh_all_questions_new_label, "field 'mNewLabel'");
    target.mFollowAnswerCountText = finder.findRequiredViewAsType(source, R.id.vh_all_questions_follow_answer_count_text, "field 'mFollowAnswerCountText'", TextView.class);
    target.mWriteAnsResponder = finder.findRequiredView(source, R.id.vh_all_questions_write_ans_responder, "field 'mWriteAnsResponder'");
    target.mDivider = finder.findRequiredView(source, R.id.vh_all_questions_divider, "field 'mDivider'");
    target.mEditText = finder.findRequiredViewAsType(source, R.id.vh_all_questions_edit_text, "field 'mEditText'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind, so this guard rejects a second call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitleText = null;
    target.mContentText = null;
    target.mNewLabel = null;
    target.mFollowAnswerCountText = null;
    target.mWriteAnsResponder = null;
    target.mDivider = null;
    target.mEditText = null;

    this.target = null;
  }
}
