/*
 * Looks up the answer-detail time TextView in a view source and stores it on the holder, then
 * releases that reference on unbind.
 */
package com.netease.meixue.epoxy.questions;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;

public class AnswerDetailTimeHolder_ViewBinding<T extends AnswerDetailTimeHolder> implements Unbinder {
  protected T target;

  public AnswerDetailTimeHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mTimeText = finder.findRequiredViewAsType(source, R.id.vh_answer_detail_time, "field 'mTimeText'", TextView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // A second unbind finds target already nulled and throws, so each binding is cleared at most
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTimeText = null;

    this.target = null;
  }
}
