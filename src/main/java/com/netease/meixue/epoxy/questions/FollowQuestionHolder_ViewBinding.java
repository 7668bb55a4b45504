/*
 * Finds the follow-question title TextView in a view source, stores it on the holder, and nulls it
 * again on unbind.
 */
package com.netease.meixue.epoxy.questions;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;

public class FollowQuestionHolder_ViewBinding<T extends FollowQuestionHolder> implements Unbinder {
  protected T target;

  public FollowQuestionHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // The lookup is required: a missing id fails at once, with the quoted field name in the
    // message.
    target.mTitleText = finder.findRequiredViewAsType(source, R.id.vh_follow_question_title, "field 'mTitleText'", TextView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitleText = null;

    this.target = null;
  }
}
