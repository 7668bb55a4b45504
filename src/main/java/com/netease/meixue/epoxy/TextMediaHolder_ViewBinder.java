/*
 * Builds a TextMediaHolder_ViewBinding for the holder and source view and returns it as the
 * Unbinder.
 */
package com.netease.meixue.epoxy;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TextMediaHolder_ViewBinder implements ViewBinder<TextMediaHolder> {
  @Override public Unbinder bind(Finder finder, TextMediaHolder target, Object source) {
    return new TextMediaHolder_ViewBinding<>(target, finder, source);
  }
}
