/*
 * Lets ButterKnife bind a ProductCardGrassHolder by creating a ProductCardGrassHolder_ViewBinding,
 * which is returned as the Unbinder.
 */
package com.netease.meixue.epoxy.productcard;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ProductCardGrassHolder_ViewBinder implements ViewBinder<ProductCardGrassHolder> {
    @Override
    public Unbinder bind(Finder finder, ProductCardGrassHolder target, Object source) {
        return new ProductCardGrassHolder_ViewBinding<>(target, finder, source);
    }
}
