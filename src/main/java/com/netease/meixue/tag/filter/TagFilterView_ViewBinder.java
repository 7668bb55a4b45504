/*
 * Binds a TagFilterView's views by creating a TagFilterView_ViewBinding from the given finder and
 * source, and returns it so the bindings can be cleared later.
 */
package com.netease.meixue.tag.filter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TagFilterView_ViewBinder implements ViewBinder<TagFilterView> {
  @Override
  public Unbinder bind(Finder finder, TagFilterView target, Object source) {
    return new TagFilterView_ViewBinding<>(target, finder, source);
  }
}
