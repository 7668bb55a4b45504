/*
 * Returns a new AddToCollectionsHolder_ViewBinding, which fills the holder's bound views and wires
 * its clicks, as the Unbinder.
 */
package com.netease.meixue.view.dialogfragment.holder.collection;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AddToCollectionsHolder_ViewBinder implements ViewBinder<AddToCollectionsHolder> {

    @Override
    public Unbinder bind(Finder finder, AddToCollectionsHolder target, Object source) {
        return new AddToCollectionsHolder_ViewBinding<>(target, finder, source);
    }

}
