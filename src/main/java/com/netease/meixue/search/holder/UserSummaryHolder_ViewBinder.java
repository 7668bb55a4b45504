/*
 * Links UserSummaryHolder to ButterKnife by returning a UserSummaryHolder_ViewBinding, which looks
 * up the holder's views from the given source.
 */
package com.netease.meixue.search.holder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class UserSummaryHolder_ViewBinder implements ViewBinder<UserSummaryHolder> {
  @Override public Unbinder bind(Finder finder, UserSummaryHolder target, Object source) {
    return new UserSummaryHolder_ViewBinding<>(target, finder, source);
  }
}
