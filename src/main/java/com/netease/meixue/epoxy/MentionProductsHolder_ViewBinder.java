/*
 * Binds a MentionProductsHolder's views from source by building a
 * MentionProductsHolder_ViewBinding, which is returned as the Unbinder that later clears them.
 */
package com.netease.meixue.epoxy;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MentionProductsHolder_ViewBinder implements ViewBinder<MentionProductsHolder> {
    @Override
    public Unbinder bind(Finder finder, MentionProductsHolder target, Object source) {
        return new MentionProductsHolder_ViewBinding<>(target, finder, source);
    }
}
