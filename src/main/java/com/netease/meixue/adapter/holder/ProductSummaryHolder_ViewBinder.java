/*
 * Hands ProductSummaryHolder binding to ProductSummaryHolder_ViewBinding, which looks up both
 * views in its constructor and is returned as the Unbinder.
 */
package com.netease.meixue.adapter.holder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ProductSummaryHolder_ViewBinder implements ViewBinder<ProductSummaryHolder> {
    @Override
    public Unbinder bind(Finder finder, ProductSummaryHolder target, Object source) {
        return new ProductSummaryHolder_ViewBinding(target, finder, source);
    }
}
