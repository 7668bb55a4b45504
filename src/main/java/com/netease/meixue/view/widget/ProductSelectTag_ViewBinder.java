/*
 * The ButterKnife ViewBinder for ProductSelectTag. Its bind method returns a
 * ProductSelectTag_ViewBinding built from the target, finder and source, as the Unbinder.
 */
package com.netease.meixue.view.widget;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * auto generated ViewBinder
 */
public final class ProductSelectTag_ViewBinder
        implements ViewBinder<ProductSelectTag> {

    @Override
    public Unbinder bind(
            Finder finder, ProductSelectTag target, Object source) {
        return new ProductSelectTag_ViewBinding<>(target, finder, source);
    }

}
