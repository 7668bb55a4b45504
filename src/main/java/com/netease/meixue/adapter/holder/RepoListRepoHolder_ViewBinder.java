/*
 * Creates a RepoListRepoHolder_ViewBinding for the given holder, which looks up all its views at
 * once; the returned Unbinder clears them again.
 */
package com.netease.meixue.adapter.holder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RepoListRepoHolder_ViewBinder implements ViewBinder<RepoListRepoHolder> {
    @Override public Unbinder bind(Finder finder, RepoListRepoHolder target, Object source) {
        return new RepoListRepoHolder_ViewBinding<>(target, finder, source);
    }
}
