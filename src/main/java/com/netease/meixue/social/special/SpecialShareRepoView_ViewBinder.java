/*
 * Creates the binding that fills a SpecialShareRepoView's view fields from a given source.
 */
package com.netease.meixue.social.special;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SpecialShareRepoView_ViewBinder implements ViewBinder<SpecialShareRepoView> {
  @Override public Unbinder bind(Finder finder, SpecialShareRepoView target,
                                     Object source) {
    return new SpecialShareRepoView_ViewBinding<>(target, finder, source);
  }
}
