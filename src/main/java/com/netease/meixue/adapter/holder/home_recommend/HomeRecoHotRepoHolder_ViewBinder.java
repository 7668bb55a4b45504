/*
 * Butter Knife binder for HomeRecoHotRepoHolder. It creates a HomeRecoHotRepoHolder_ViewBinding
 * and returns it as the Unbinder.
 */
package com.netease.meixue.adapter.holder.home_recommend;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HomeRecoHotRepoHolder_ViewBinder implements ViewBinder<HomeRecoHotRepoHolder> {
    @Override
    public Unbinder bind(Finder finder, HomeRecoHotRepoHolder target, Object source) {
        return new HomeRecoHotRepoHolder_ViewBinding<>(target, finder, source);
    }
}
