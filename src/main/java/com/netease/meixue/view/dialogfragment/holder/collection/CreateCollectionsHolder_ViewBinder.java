/*
 * Returns a new CreateCollectionsHolder_ViewBinding, which fills the holder's bound views and
 * wires its close click, as the Unbinder.
 */
package com.netease.meixue.view.dialogfragment.holder.collection;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CreateCollectionsHolder_ViewBinder implements ViewBinder<CreateCollectionsHolder> {

    @Override
    public Unbinder bind(Finder finder, CreateCollectionsHolder target, Object source) {
        return new CreateCollectionsHolder_ViewBinding<>(target, finder, source);
    }

}
