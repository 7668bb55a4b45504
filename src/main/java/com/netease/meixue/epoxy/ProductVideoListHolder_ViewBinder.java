/*
 * Supplies the ViewBinder for ProductVideoListHolder: every bind call builds a new
 * ProductVideoListHolder_ViewBinding, which assigns the views and is returned as the Unbinder.
 */
package com.netease.meixue.epoxy;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ProductVideoListHolder_ViewBinder implements ViewBinder<ProductVideoListHolder> {
    
    @Override
    public Unbinder bind(Finder finder, ProductVideoListHolder target, Object source) {
        return new ProductVideoListHolder_ViewBinding<>(target, finder, source);
    }
}
