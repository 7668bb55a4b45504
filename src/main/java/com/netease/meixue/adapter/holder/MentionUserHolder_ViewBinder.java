/*
 * Lets ButterKnife bind a MentionUserHolder: bind builds a MentionUserHolder_ViewBinding, which
 * looks up the views at once, and returns it as the Unbinder.
 */
package com.netease.meixue.adapter.holder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MentionUserHolder_ViewBinder implements ViewBinder<MentionUserHolder> {
  @Override
  public Unbinder bind(Finder finder, final MentionUserHolder target, Object source) {
    return new MentionUserHolder_ViewBinding<>(target, finder, source);
  }
}
