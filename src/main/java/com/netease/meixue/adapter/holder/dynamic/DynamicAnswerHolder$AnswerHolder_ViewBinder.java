/*
 * Butter Knife binder for DynamicAnswerHolder.AnswerHolder: returns a ViewBinding that fills
 * title, content and imageContainer from source.
 */
package com.netease.meixue.adapter.holder.dynamic;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DynamicAnswerHolder$AnswerHolder_ViewBinder implements ViewBinder<DynamicAnswerHolder.AnswerHolder> {
  @Override public Unbinder bind(Finder finder, DynamicAnswerHolder.AnswerHolder target,
      Object source) {
    return new DynamicAnswerHolder$AnswerHolder_ViewBinding<>(target, finder, source);
  }
}
