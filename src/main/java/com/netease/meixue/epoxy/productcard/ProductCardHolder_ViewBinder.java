/*
 * Lets ButterKnife bind a ProductCardHolder by building a ProductCardHolder_ViewBinding, returned
 * as the Unbinder for those views.
 */
package com.netease.meixue.epoxy.productcard;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ProductCardHolder_ViewBinder implements ViewBinder<ProductCardHolder> {
    @Override
    public Unbinder bind(Finder finder, ProductCardHolder target, Object source) {
        return new ProductCardHolder_ViewBinding<>(target, finder, source);
    }
}
