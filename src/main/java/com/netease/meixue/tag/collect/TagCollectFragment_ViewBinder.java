/*
 * Lets ButterKnife bind a TagCollectFragment by creating its view binding for the given source.
 */
package com.netease.meixue.tag.collect;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TagCollectFragment_ViewBinder implements ViewBinder<TagCollectFragment> {
  @Override
  public Unbinder bind(Finder finder, TagCollectFragment target, Object source) {
    return new TagCollectFragment_ViewBinding<>(target, finder, source);
  }
}
