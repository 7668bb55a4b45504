/*
 * Builds a TagCollectHeadHolder_ViewBinding for the holder and source view and returns it as the
 * Unbinder that later releases those views.
 */
package com.netease.meixue.epoxy;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TagCollectHeadHolder_ViewBinder implements ViewBinder<TagCollectHeadHolder> {
  @Override public Unbinder bind(Finder finder, TagCollectHeadHolder target, Object source) {
    return new TagCollectHeadHolder_ViewBinding<>(target, finder, source);
  }
}
