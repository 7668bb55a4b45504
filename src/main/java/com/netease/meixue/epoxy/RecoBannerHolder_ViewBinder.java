/*
 * Implements ButterKnife's ViewBinder for RecoBannerHolder by returning a new
 * RecoBannerHolder_ViewBinding that looks up its views.
 */
package com.netease.meixue.epoxy;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RecoBannerHolder_ViewBinder implements ViewBinder<RecoBannerHolder> {
    @Override
    public Unbinder bind(Finder finder, RecoBannerHolder target, Object source) {
        return new RecoBannerHolder_ViewBinding<>(target, finder, source);
    }
}
