/*
 * Finds the total_comment_layout view in the source and assigns it to the holder. unbind nulls the
 * field and releases the holder.
 */
package com.netease.meixue.epoxy;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;

public class CommentFooterHolder_ViewBinding<T extends CommentFooterHolder> implements Unbinder {
  protected T target;

  public CommentFooterHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // This is a plain View lookup with no type check, but it still throws if the id is missing.
    target.mTotalLayout = finder.findRequiredView(source, R.id.total_comment_layout, "field 'mTotalLayout'");
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTotalLayout = null;

    this.target = null;
  }
}
