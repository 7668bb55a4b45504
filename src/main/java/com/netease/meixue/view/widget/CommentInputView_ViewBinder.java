/*
 * Hands the binding of a CommentInputView to CommentInputView_ViewBinding, which does the field
 * lookups and the click wiring.
 */
package com.netease.meixue.view.widget;

import butterknife.Unbinder;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CommentInputView_ViewBinder implements ViewBinder<CommentInputView> {
  @Override
  public Unbinder bind(Finder finder, CommentInputView target, Object source) {
    return new CommentInputView_ViewBinding<>(target, finder, source);
  }
}
