/*
 * Butter Knife entry point for the video holder. bind returns a new binding that fills the six
 * view fields and can later clear them.
 */
package com.netease.meixue.epoxy.product;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DetailsProductVideoHolder_ViewBinder implements ViewBinder<DetailsProductVideoHolder> {
  @Override public Unbinder bind(Finder finder, DetailsProductVideoHolder target, Object source) {
    return new DetailsProductVideoHolder_ViewBinding<>(target, finder, source);
  }
}
