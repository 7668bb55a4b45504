/*
 * Assigns the header holder's title and count text views by id and type, and clears both on
 * unbind, throwing when unbind is called again after the target is gone.
 */
package com.netease.meixue.epoxy.questions;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;

public class AnswerDetailHeadHolder_ViewBinding<T extends AnswerDetailHeadHolder> implements Unbinder {
  protected T target;

  public AnswerDetailHeadHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mTitleText = finder.findRequiredViewAsType(source, R.id.vh_answer_detail_head_title, "field 'mTitleText'", TextView.class);
    target.mCountText = finder.findRequiredViewAsType(source, R.id.vh_answer_detail_head_answer_count, "field 'mCountText'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitleText = null;
    target.mCountText = null;

    this.target = null;
  }
}
