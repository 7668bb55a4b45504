/*
 * Lets ButterKnife bind a TagSelectorHolder: bind returns a new binding that assigns tagSelector
 * and rangeBar and can later release them.
 */
package com.netease.meixue.search.holder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TagSelectorHolder_ViewBinder implements ViewBinder<TagSelectorHolder> {
  @Override
  public Unbinder bind(Finder finder, TagSelectorHolder target, Object source) {
    return new TagSelectorHolder_ViewBinding<>(target, finder, source);
  }
}
