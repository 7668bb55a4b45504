/*
 * Creates the binding that looks up and assigns each bound view of a TagDetailFragment from the
 * given source.
 */
package com.netease.meixue.tag.normal;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TagDetailFragment_ViewBinder implements ViewBinder<TagDetailFragment> {
  @Override
  public Unbinder bind(Finder finder, TagDetailFragment target,
      Object source) {
    return new TagDetailFragment_ViewBinding<>(target, finder, source);
  }
}
