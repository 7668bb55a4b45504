/*
 * Butter Knife binder for DynamicCommentHeaderHolder: returns a ViewBinding that fills and later
 * clears its mTotal field.
 */
package com.netease.meixue.adapter.holder.dynamic;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DynamicCommentHeaderHolder_ViewBinder implements ViewBinder<DynamicCommentHeaderHolder> {
  @Override public Unbinder bind(Finder finder, DynamicCommentHeaderHolder target,
      Object source) {
    return new DynamicCommentHeaderHolder_ViewBinding<>(target, finder, source);
  }
}
