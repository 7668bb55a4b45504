/*
 * Supplies the ViewBinder for ProductRepoListHolder: each bind call returns a new
 * ProductRepoListHolder_ViewBinding, which assigns the views and is returned as the Unbinder.
 */
package com.netease.meixue.epoxy;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ProductRepoListHolder_ViewBinder implements ViewBinder<ProductRepoListHolder> {
    
    @Override
    public Unbinder bind(Finder finder, ProductRepoListHolder target, Object source) {
        return new ProductRepoListHolder_ViewBinding<>(target, finder, source);
    }
}
