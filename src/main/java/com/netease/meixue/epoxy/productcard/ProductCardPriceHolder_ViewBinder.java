/*
 * Lets ButterKnife bind a ProductCardPriceHolder by returning a new
 * ProductCardPriceHolder_ViewBinding as the Unbinder for its views.
 */
package com.netease.meixue.epoxy.productcard;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ProductCardPriceHolder_ViewBinder implements ViewBinder<ProductCardPriceHolder> {
    @Override
    public Unbinder bind(Finder finder, ProductCardPriceHolder target, Object source) {
        return new ProductCardPriceHolder_ViewBinding<>(target, finder, source);
    }
}
