/*
 * Creates a HomeRecoExpertRepoHolder_ViewBinding for the given holder, which finds its five views;
 * the returned Unbinder clears them again.
 */
package com.netease.meixue.adapter.holder.home_recommend;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HomeRecoExpertRepoHolder_ViewBinder implements ViewBinder<HomeRecoExpertRepoHolder> {
    @Override public Unbinder bind(Finder finder, HomeRecoExpertRepoHolder target, Object source) {
        return new HomeRecoExpertRepoHolder_ViewBinding<>(target, finder, source);
    }
}
