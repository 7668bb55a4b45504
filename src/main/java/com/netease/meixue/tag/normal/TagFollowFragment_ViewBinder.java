/*
 * Binds TagFollowFragment's views by creating a TagFollowFragment_ViewBinding, whose unbind clears
 * them again.
 */
package com.netease.meixue.tag.normal;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
@SuppressWarnings("ALL")
public final class TagFollowFragment_ViewBinder implements ViewBinder<TagFollowFragment> {
  /**
   * The views are looked up at once, in the binding's constructor.
   */
  @Override public Unbinder bind(Finder finder, TagFollowFragment target, Object source) {
    return new TagFollowFragment_ViewBinding<>(target, finder, source);
  }
}
