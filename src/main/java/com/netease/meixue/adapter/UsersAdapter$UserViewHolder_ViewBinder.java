/*
 * Butter Knife binder that wraps each UserViewHolder target in a new view binding, which looks up
 * the holder's views from the given source.
 */
package com.netease.meixue.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class UsersAdapter$UserViewHolder_ViewBinder
        implements ViewBinder<UsersAdapter.UserViewHolder> {

    @Override
    public Unbinder bind(Finder finder, final UsersAdapter.UserViewHolder target, Object
            source) {
        return new UsersAdapter$UserViewHolder_ViewBinding<>(target, finder, source);
    }
}
