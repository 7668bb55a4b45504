/*
 * Hands ProductListHolder binding to ProductListHolder_ViewBinding, whose constructor looks up
 * every view at once and which is returned as the Unbinder.
 */
package com.netease.meixue.adapter.holder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ProductListHolder_ViewBinder implements ViewBinder<ProductListHolder> {
    @Override
    public Unbinder bind(Finder finder, ProductListHolder target, Object source) {
        return new ProductListHolder_ViewBinding(target, finder, source);
    }
}
