package com.netease.meixue.adapter.holder;

import butterknife.Unbinder;
import butterknife.a.b_2;
import butterknife.a.e_2;

/**
 * Creates the binding that fills a RepoSummaryHolder's fields.
 */
public final class RepoSummaryHolder_ViewBinder implements e_2<RepoSummaryHolder> {
    @Override
    public Unbinder a(b_2 finder, RepoSummaryHolder target, Object source) {
        return new RepoSummaryHolder_ViewBinding(target, finder, source);
    }
}
