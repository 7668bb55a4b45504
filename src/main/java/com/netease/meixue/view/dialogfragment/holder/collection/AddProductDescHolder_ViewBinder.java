/*
 * Returns a new AddProductDescHolder_ViewBinding, which fills the holder's bound views and wires
 * its close click, as the Unbinder.
 */
package com.netease.meixue.view.dialogfragment.holder.collection;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AddProductDescHolder_ViewBinder implements ViewBinder<AddProductDescHolder> {

    @Override
    public Unbinder bind(Finder finder, AddProductDescHolder target, Object source) {
        return new AddProductDescHolder_ViewBinding<>(target, finder, source);
    }

}
