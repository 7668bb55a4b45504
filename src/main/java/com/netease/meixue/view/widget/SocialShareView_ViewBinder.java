/*
 * Creates a SocialShareView_ViewBinding, which binds the share RecyclerView and the cancel click
 * for the given target.
 */
package com.netease.meixue.view.widget;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SocialShareView_ViewBinder implements ViewBinder<SocialShareView> {
  @Override
  public Unbinder bind(Finder finder, SocialShareView target, Object source) {
    return new SocialShareView_ViewBinding<>(target, finder, source);
  }
}
