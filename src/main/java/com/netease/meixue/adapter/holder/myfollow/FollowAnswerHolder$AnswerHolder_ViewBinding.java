/*
 * Assigns AnswerHolder's four view fields by resource ID from source and nulls them on unbind. A
 * second unbind throws, because target is already null.
 */
package com.netease.meixue.adapter.holder.myfollow;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;

public class FollowAnswerHolder$AnswerHolder_ViewBinding<T extends FollowAnswerHolder.AnswerHolder> implements Unbinder {
  protected T target;

  /**
   * Each lookup is required, so a layout that lacks any of the four IDs makes binding fail with
   * the quoted field name.
   */
  public FollowAnswerHolder$AnswerHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.title = finder.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.content = finder.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    target.imageContainer = finder.findRequiredView(source, R.id.image_container, "field 'imageContainer'");
    target.authorInfo = finder.findRequiredViewAsType(source, R.id.tv_answer_author, "field 'authorInfo'", TextView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title = null;
    target.content = null;
    target.imageContainer = null;
    target.authorInfo = null;

    this.target = null;
  }
}
