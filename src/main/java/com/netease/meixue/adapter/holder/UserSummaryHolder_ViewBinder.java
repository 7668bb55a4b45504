/*
 * Creates a UserSummaryHolder_ViewBinding for the given holder, which finds all its views; the
 * returned Unbinder clears them again.
 */
package com.netease.meixue.adapter.holder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class UserSummaryHolder_ViewBinder implements ViewBinder<UserSummaryHolder> {
    @Override public Unbinder bind(Finder finder, UserSummaryHolder target, Object source) {
        return new UserSummaryHolder_ViewBinding<>(target, finder, source);
    }
}
