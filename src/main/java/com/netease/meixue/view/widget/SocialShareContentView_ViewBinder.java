/*
 * Creates a SocialShareContentView_ViewBinding for the given target, finder and source; that
 * binding does the view lookup and the later unbinding.
 */
package com.netease.meixue.view.widget;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SocialShareContentView_ViewBinder implements ViewBinder<SocialShareContentView> {
  @Override
  public Unbinder bind(Finder finder, SocialShareContentView target, Object source) {
    return new SocialShareContentView_ViewBinding<>(target, finder, source);
  }
}
