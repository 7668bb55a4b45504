/*
 * Implements ButterKnife's ViewBinder for RecoVideoOneHolder by returning a new
 * RecoVideoOneHolder_ViewBinding that assigns its views.
 */
package com.netease.meixue.epoxy;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RecoVideoOneHolder_ViewBinder implements ViewBinder<RecoVideoOneHolder> {
    @Override
    public Unbinder bind(Finder finder, RecoVideoOneHolder target, Object source) {
        return new RecoVideoOneHolder_ViewBinding<>(target, finder, source);
    }
}
