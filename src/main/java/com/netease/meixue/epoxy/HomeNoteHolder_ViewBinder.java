/*
 * Hands ButterKnife a HomeNoteHolder_ViewBinding for the given finder, HomeNoteHolder target and
 * source view.
 */
package com.netease.meixue.epoxy;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HomeNoteHolder_ViewBinder implements ViewBinder<HomeNoteHolder> {
  @Override public Unbinder bind(final Finder finder, HomeNoteHolder target, Object source) {
    return new HomeNoteHolder_ViewBinding<>(target, finder, source);
  }
}
