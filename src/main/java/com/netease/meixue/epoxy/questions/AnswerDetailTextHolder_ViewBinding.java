/*
 * Assigns the text holder's content TextView by id and type and clears it on unbind; unbinding
 * twice throws because the target is already null.
 */
package com.netease.meixue.epoxy.questions;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;

public class AnswerDetailTextHolder_ViewBinding<T extends AnswerDetailTextHolder> implements Unbinder {
  protected T target;

  public AnswerDetailTextHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mContentText = finder.findRequiredViewAsType(source, R.id.vh_answer_detail_content, "field 'mContentText'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mContentText = null;

    this.target = null;
  }
}
