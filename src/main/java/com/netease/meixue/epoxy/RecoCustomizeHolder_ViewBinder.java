/*
 * Implements ButterKnife's ViewBinder for RecoCustomizeHolder by returning a new
 * RecoCustomizeHolder_ViewBinding that assigns its views.
 */
package com.netease.meixue.epoxy;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RecoCustomizeHolder_ViewBinder implements ViewBinder<RecoCustomizeHolder> {
    @Override
    public Unbinder bind(Finder finder, RecoCustomizeHolder target, Object source) {
        return new RecoCustomizeHolder_ViewBinding<>(target, finder, source);
    }
}
