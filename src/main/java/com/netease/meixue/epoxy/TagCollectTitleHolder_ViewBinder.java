/*
 * Builds a TagCollectTitleHolder_ViewBinding for the holder and source view and returns it as the
 * Unbinder that releases the title view.
 */
package com.netease.meixue.epoxy;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TagCollectTitleHolder_ViewBinder implements ViewBinder<TagCollectTitleHolder> {
  @Override public Unbinder bind(Finder finder, TagCollectTitleHolder target, Object source) {
    return new TagCollectTitleHolder_ViewBinding<>(target, finder, source);
  }
}
