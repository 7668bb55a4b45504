/*
 * Binds a MyHeaderHolder's views from source by building a MyHeaderHolder_ViewBinding, which is
 * returned as the Unbinder that later clears them.
 */
package com.netease.meixue.epoxy;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyHeaderHolder_ViewBinder implements ViewBinder<MyHeaderHolder> {
    @Override
    public Unbinder bind(Finder finder, MyHeaderHolder target, Object source) {
        return new MyHeaderHolder_ViewBinding<>(target, finder, source);
    }
}
