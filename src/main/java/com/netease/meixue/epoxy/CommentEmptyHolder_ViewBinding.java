/*
 * Finds the comment_empty TextView in the source, stores it in the holder, and keeps the holder so
 * that unbind can null the field again.
 */
package com.netease.meixue.epoxy;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;

public class CommentEmptyHolder_ViewBinding<T extends CommentEmptyHolder> implements Unbinder {
  protected T target;

  public CommentEmptyHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not a TextView.
    target.mTvEmptyComment = finder.findRequiredViewAsType(source, R.id.comment_empty, "field 'mTvEmptyComment'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind a second time throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvEmptyComment = null;

    this.target = null;
  }
}
