/*
 * Gives ButterKnife a factory that builds a RepoViewHolder_ViewBinding for the given holder and
 * view source.
 */
package com.netease.meixue.epoxy;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RepoViewHolder_ViewBinder implements ViewBinder<RepoViewHolder> {
    @Override public Unbinder bind(Finder finder, RepoViewHolder target, Object source) {
        return new RepoViewHolder_ViewBinding<>(target, finder, source);
    }
}
