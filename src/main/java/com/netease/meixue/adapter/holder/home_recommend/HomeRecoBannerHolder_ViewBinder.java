/*
 * Creates a HomeRecoBannerHolder_ViewBinding for the given holder, which finds its pager and
 * indicator container; the returned Unbinder clears them again.
 */
package com.netease.meixue.adapter.holder.home_recommend;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HomeRecoBannerHolder_ViewBinder implements ViewBinder<HomeRecoBannerHolder> {
    @Override public Unbinder bind(Finder finder, HomeRecoBannerHolder target, Object source) {
        return new HomeRecoBannerHolder_ViewBinding<>(target, finder, source);
    }
}
