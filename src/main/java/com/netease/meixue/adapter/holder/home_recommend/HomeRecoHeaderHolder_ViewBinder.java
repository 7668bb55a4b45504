/*
 * Butter Knife binder for HomeRecoHeaderHolder. It creates the HomeRecoHeaderHolder_ViewBinding
 * that fills the fields and returns it as the Unbinder.
 */
package com.netease.meixue.adapter.holder.home_recommend;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HomeRecoHeaderHolder_ViewBinder implements ViewBinder<HomeRecoHeaderHolder> {
    @Override
    public Unbinder bind(Finder finder, HomeRecoHeaderHolder target, Object source) {
        return new HomeRecoHeaderHolder_ViewBinding<>(target, finder, source);
    }
}
