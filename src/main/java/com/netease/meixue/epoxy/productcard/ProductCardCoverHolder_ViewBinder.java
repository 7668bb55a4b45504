/*
 * Lets ButterKnife bind a ProductCardCoverHolder by returning a new
 * ProductCardCoverHolder_ViewBinding, which also serves as the Unbinder for the bound views.
 */
package com.netease.meixue.epoxy.productcard;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ProductCardCoverHolder_ViewBinder implements ViewBinder<ProductCardCoverHolder> {
    @Override
    public Unbinder bind(Finder finder, ProductCardCoverHolder target, Object source) {
        return new ProductCardCoverHolder_ViewBinding<>(target, finder, source);
    }
}
