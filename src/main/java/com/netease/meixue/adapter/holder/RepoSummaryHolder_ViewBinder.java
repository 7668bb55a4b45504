/*
 * Hands RepoSummaryHolder binding to RepoSummaryHolder_ViewBinding, which looks up all three views
 * at once and is returned as the Unbinder.
 */
package com.netease.meixue.adapter.holder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RepoSummaryHolder_ViewBinder implements ViewBinder<RepoSummaryHolder> {
    @Override
    public Unbinder bind(Finder finder, RepoSummaryHolder target, Object source) {
        return new RepoSummaryHolder_ViewBinding(target, finder, source);
    }
}
