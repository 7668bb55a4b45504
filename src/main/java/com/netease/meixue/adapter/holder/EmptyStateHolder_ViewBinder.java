/*
 * Creates the EmptyStateHolder view binding from a Finder and a source view, returned as the
 * Unbinder that later clears its field.
 */
package com.netease.meixue.adapter.holder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class EmptyStateHolder_ViewBinder implements ViewBinder<EmptyStateHolder> {
    @Override
    public Unbinder bind(final Finder finder, final EmptyStateHolder target,
            Object source) {
        return new EmptyStateHolder_ViewBinding<>(target, finder, source);
    }
}
