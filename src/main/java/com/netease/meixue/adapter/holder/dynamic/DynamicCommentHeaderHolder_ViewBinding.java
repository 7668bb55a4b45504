/*
 * Finds total_comments as a TextView for the holder's mTotal, throwing if it is missing or of
 * another type, and nulls it on unbind.
 */
package com.netease.meixue.adapter.holder.dynamic;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;

public class DynamicCommentHeaderHolder_ViewBinding<T extends DynamicCommentHeaderHolder> implements Unbinder {
  protected T target;

  public DynamicCommentHeaderHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mTotal = finder.findRequiredViewAsType(source, R.id.total_comments, "field 'mTotal'", TextView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // A repeated unbind throws, since target is cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTotal = null;

    this.target = null;
  }
}
