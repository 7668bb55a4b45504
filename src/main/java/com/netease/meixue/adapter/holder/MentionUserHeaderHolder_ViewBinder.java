/*
 * Returns the MentionUserHeaderHolder_ViewBinding that sets the holder's title view and later
 * clears it when used as the Unbinder.
 */
package com.netease.meixue.adapter.holder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MentionUserHeaderHolder_ViewBinder implements ViewBinder<MentionUserHeaderHolder> {
  @Override
  public Unbinder bind(Finder finder, MentionUserHeaderHolder target, Object source) {
    return new MentionUserHeaderHolder_ViewBinding<>(target, finder, source);
  }
}
