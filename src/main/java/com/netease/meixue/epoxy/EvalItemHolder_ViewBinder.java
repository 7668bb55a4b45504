/*
 * Binds an EvalItemHolder by returning a new binding; that object later clears the holder's views.
 */
package com.netease.meixue.epoxy;

import butterknife.Unbinder;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class EvalItemHolder_ViewBinder implements ViewBinder<EvalItemHolder> {
    @Override
    public Unbinder bind(Finder finder, EvalItemHolder target, Object source) {
        return new EvalItemHolder_ViewBinding<>(target, finder, source);
    }
}
