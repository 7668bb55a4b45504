/*
 * Links AddProductHolder to its binding: bind builds an AddProductHolder_ViewBinding, which fills
 * the holder's view at once and is returned for later unbinding.
 */
package com.netease.meixue.search.holder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AddProductHolder_ViewBinder implements ViewBinder<AddProductHolder> {
  @Override
  public Unbinder bind(Finder finder, AddProductHolder target, Object source) {
    return new AddProductHolder_ViewBinding<>(target, finder, source);
  }
}
