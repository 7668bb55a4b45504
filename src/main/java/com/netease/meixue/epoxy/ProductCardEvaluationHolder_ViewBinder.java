/*
 * Factory that attaches the price and info-row views to a ProductCardEvaluationHolder by returning
 * a ProductCardEvaluationHolder_ViewBinding for the given source.
 */
package com.netease.meixue.epoxy;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ProductCardEvaluationHolder_ViewBinder
        implements ViewBinder<ProductCardEvaluationHolder> {
    @Override public Unbinder bind(Finder finder, ProductCardEvaluationHolder target,
            Object source) {
        return new ProductCardEvaluationHolder_ViewBinding<>(target, finder, source);
    }
}
