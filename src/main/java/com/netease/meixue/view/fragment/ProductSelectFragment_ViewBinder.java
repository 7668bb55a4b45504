/*
 * Returns the binding that fills a ProductSelectFragment's view fields from a layout source and
 * can clear them again later.
 */
package com.netease.meixue.view.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ProductSelectFragment_ViewBinder implements ViewBinder<ProductSelectFragment> {
    @Override
    public Unbinder bind(Finder finder, ProductSelectFragment target, Object source) {
        return new ProductSelectFragment_ViewBinding<>(target, finder, source);
    }
}
