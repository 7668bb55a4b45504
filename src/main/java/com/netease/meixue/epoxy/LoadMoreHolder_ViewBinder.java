/*
 * Binds a LoadMoreHolder's views from source by building a LoadMoreHolder_ViewBinding, which is
 * returned as the Unbinder that clears them.
 */
package com.netease.meixue.epoxy;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LoadMoreHolder_ViewBinder implements ViewBinder<LoadMoreHolder> {
    @Override
    public Unbinder bind(Finder finder, LoadMoreHolder target, Object source) {
        return new LoadMoreHolder_ViewBinding<>(target, finder, source);
    }
}
