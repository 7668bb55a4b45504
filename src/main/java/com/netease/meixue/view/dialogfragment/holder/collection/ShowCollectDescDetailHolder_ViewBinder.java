/*
 * bind builds the binding that fills the holder's view fields, and returns it as the Unbinder that
 * later clears them.
 */
package com.netease.meixue.view.dialogfragment.holder.collection;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ShowCollectDescDetailHolder_ViewBinder implements ViewBinder<ShowCollectDescDetailHolder> {
    @Override
    public Unbinder bind(Finder finder, ShowCollectDescDetailHolder target, Object source) {
        return new ShowCollectDescDetailHolder_ViewBinding<>(target, finder, source);
    }
}
