/*
 * Supplies the ViewBinder for ProductNoteHolder: each bind call constructs a
 * ProductNoteHolder_ViewBinding, which assigns the views and is returned as the Unbinder.
 */
package com.netease.meixue.epoxy;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ProductNoteHolder_ViewBinder implements ViewBinder<ProductNoteHolder> {
    
    @Override
    public Unbinder bind(Finder finder, ProductNoteHolder target, Object source) {
        return new ProductNoteHolder_ViewBinding<>(target, finder, source);
    }
}
