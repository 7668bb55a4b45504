/*
 * Adapts ProductCardChannelLinkHolder to ButterKnife's ViewBinder contract. Each bind request is
 * handed to a new ProductCardChannelLinkHolder_ViewBinding, which finds the holder's views and
 * later clears them.
 */
package com.netease.meixue.epoxy.productcard;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ProductCardChannelLinkHolder_ViewBinder implements ViewBinder<ProductCardChannelLinkHolder> {
    @Override
    public Unbinder bind(Finder finder, ProductCardChannelLinkHolder target, Object source) {
        return new ProductCardChannelLinkHolder_ViewBinding<>(target, finder, source);
    }
}
