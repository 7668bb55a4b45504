/*
 * Implements ButterKnife's ViewBinder for RecoGroupHeaderHolder by returning a new
 * RecoGroupHeaderHolder_ViewBinding that assigns its views.
 */
package com.netease.meixue.epoxy;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RecoGroupHeaderHolder_ViewBinder implements ViewBinder<RecoGroupHeaderHolder> {
    @Override
    public Unbinder bind(Finder finder, RecoGroupHeaderHolder target, Object source) {
        return new RecoGroupHeaderHolder_ViewBinding<>(target, finder, source);
    }
}
