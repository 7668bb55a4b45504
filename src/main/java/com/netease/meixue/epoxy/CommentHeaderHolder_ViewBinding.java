/*
 * Finds the total_comments TextView in the source and assigns it to mTotal. unbind nulls the field
 * and releases the holder.
 */
package com.netease.meixue.epoxy;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;

public class CommentHeaderHolder_ViewBinding<T extends CommentHeaderHolder> implements Unbinder {
  protected T target;

  public CommentHeaderHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // This throws if the id is absent or the view is not a TextView.
    target.mTotal = finder.findRequiredViewAsType(source, R.id.total_comments, "field 'mTotal'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws, because target is already null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTotal = null;

    this.target = null;
  }
}
