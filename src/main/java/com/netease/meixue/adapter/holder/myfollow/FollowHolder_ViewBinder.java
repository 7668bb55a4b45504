/*
 * Hands ButterKnife a factory: bind wraps target and source in a FollowHolder_ViewBinding, which
 * assigns the holder's view fields and is returned as the Unbinder.
 */
package com.netease.meixue.adapter.holder.myfollow;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FollowHolder_ViewBinder implements ViewBinder<FollowHolder> {
    @Override
    public Unbinder bind(Finder finder, FollowHolder target, Object source) {
        return new FollowHolder_ViewBinding<>(target, finder, source);
    }
}
