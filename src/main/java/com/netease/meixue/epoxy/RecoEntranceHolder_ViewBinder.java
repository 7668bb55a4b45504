/*
 * Implements ButterKnife's ViewBinder for RecoEntranceHolder by returning a new
 * RecoEntranceHolder_ViewBinding that assigns its views.
 */
package com.netease.meixue.epoxy;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RecoEntranceHolder_ViewBinder implements ViewBinder<RecoEntranceHolder> {
    @Override
    public Unbinder bind(Finder finder, RecoEntranceHolder target, Object source) {
        return new RecoEntranceHolder_ViewBinding<>(target, finder, source);
    }
}
