/*
 * Supplies the ViewBinder for ProductMediaHolder: each bind call builds a new
 * ProductMediaHolder_ViewBinding, which finds the views and is returned as the Unbinder.
 */
package com.netease.meixue.epoxy;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ProductMediaHolder_ViewBinder implements ViewBinder<ProductMediaHolder> {
    
    @Override
    public Unbinder bind(Finder finder, ProductMediaHolder target, Object source) {
        return new ProductMediaHolder_ViewBinding<>(target, finder, source);
    }
}
