/*
 * Binds a MyAnswerHolder's views from source by building a MyAnswerHolder_ViewBinding, which is
 * returned as the Unbinder that later clears them.
 */
package com.netease.meixue.epoxy;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyAnswerHolder_ViewBinder implements ViewBinder<MyAnswerHolder> {
    @Override
    public Unbinder bind(Finder finder, MyAnswerHolder target, Object source) {
        return new MyAnswerHolder_ViewBinding<>(target, finder, source);
    }
}
