/*
 * Creates a TagVideoListFragment_ViewBinding for the target, which looks up its views at once; the
 * returned Unbinder clears them.
 */
package com.netease.meixue.tag.normal.subpage;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TagVideoListFragment_ViewBinder implements ViewBinder<TagVideoListFragment> {
  @Override
  public Unbinder bind(Finder finder, TagVideoListFragment target, Object source) {
    return new TagVideoListFragment_ViewBinding<>(target, finder, source);
  }
}
