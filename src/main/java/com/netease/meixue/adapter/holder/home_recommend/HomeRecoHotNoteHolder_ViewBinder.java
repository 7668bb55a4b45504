/*
 * Butter Knife binder for HomeRecoHotNoteHolder. It creates a HomeRecoHotNoteHolder_ViewBinding
 * and returns it as the Unbinder.
 */
package com.netease.meixue.adapter.holder.home_recommend;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HomeRecoHotNoteHolder_ViewBinder implements ViewBinder<HomeRecoHotNoteHolder> {
    @Override
    public Unbinder bind(Finder finder, HomeRecoHotNoteHolder target, Object source) {
        return new HomeRecoHotNoteHolder_ViewBinding<>(target, finder, source);
    }
}
