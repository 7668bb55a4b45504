package com.netease.meixue.adapter.holder;

import butterknife.Unbinder;
import butterknife.a.b_2;
import butterknife.a.e_2;

/**
 * Creates the binding that fills a ProductSummaryHolder's two view fields.
 */
public final class ProductSummaryHolder_ViewBinder implements e_2<ProductSummaryHolder> {
    @Override
    public Unbinder a(b_2 finder, ProductSummaryHolder target, Object source) {
        return new ProductSummaryHolder_ViewBinding(target, finder, source);
    }
}
