/*
 * Supplies a HomeUpdateHintHolder_ViewBinding, through which the Finder fills the holder's count
 * text from the given source.
 */
package com.netease.meixue.epoxy;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HomeUpdateHintHolder_ViewBinder implements ViewBinder<HomeUpdateHintHolder> {
  @Override
  public Unbinder bind(Finder finder, HomeUpdateHintHolder target, Object source) {
    return new HomeUpdateHintHolder_ViewBinding<>(target, finder, source);
  }
}
