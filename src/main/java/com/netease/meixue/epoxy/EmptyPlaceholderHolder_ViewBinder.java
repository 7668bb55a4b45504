/*
 * Binds an EmptyPlaceholderHolder by creating its binding object, which the caller keeps and later
 * uses to unbind.
 */
package com.netease.meixue.epoxy;

import butterknife.Unbinder;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class EmptyPlaceholderHolder_ViewBinder implements ViewBinder<EmptyPlaceholderHolder> {
    @Override
    public Unbinder bind(Finder finder, EmptyPlaceholderHolder target, Object source) {
        return new EmptyPlaceholderHolder_ViewBinding<>(target, finder, source);
    }
}
