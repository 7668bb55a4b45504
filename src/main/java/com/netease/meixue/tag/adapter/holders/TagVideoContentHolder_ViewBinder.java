/*
 * Gives ButterKnife the binder for TagVideoContentHolder: bind() returns a
 * TagVideoContentHolder_ViewBinding that fills the fields and later clears them.
 */
package com.netease.meixue.tag.adapter.holders;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TagVideoContentHolder_ViewBinder implements ViewBinder<TagVideoContentHolder> {
  @Override
  public Unbinder bind(Finder finder, TagVideoContentHolder target, Object source) {
    return new TagVideoContentHolder_ViewBinding<>(target, finder, source);
  }
}
