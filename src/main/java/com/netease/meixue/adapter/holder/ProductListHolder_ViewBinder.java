package com.netease.meixue.adapter.holder;

import butterknife.Unbinder;
import butterknife.a.b_2;
import butterknife.a.e_2;

/**
 * Builds the binding that fills this holder's view fields from source.
 */
public final class ProductListHolder_ViewBinder implements e_2<ProductListHolder> {
    @Override
    public Unbinder a(b_2 finder, ProductListHolder target, Object source) {
        return new ProductListHolder_ViewBinding(target, finder, source);
    }
}
