/*
 * Implements ButterKnife's ViewBinder for RecoSectionHeaderHolder by returning a new
 * RecoSectionHeaderHolder_ViewBinding that assigns its views.
 */
package com.netease.meixue.epoxy;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RecoSectionHeaderHolder_ViewBinder implements ViewBinder<RecoSectionHeaderHolder> {
    @Override
    public Unbinder bind(Finder finder, RecoSectionHeaderHolder target, Object source) {
        return new RecoSectionHeaderHolder_ViewBinding<>(target, finder, source);
    }
}
