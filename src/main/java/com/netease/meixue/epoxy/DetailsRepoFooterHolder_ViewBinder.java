/*
 * Builds the view binding that fills a DetailsRepoFooterHolder's view fields from a source.
 */
package com.netease.meixue.epoxy;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DetailsRepoFooterHolder_ViewBinder implements ViewBinder<DetailsRepoFooterHolder> {

    @Override
    public Unbinder bind(Finder finder, DetailsRepoFooterHolder target, Object source) {
        return new DetailsRepoFooterHolder_ViewBinding<>(target, finder, source);
    }
}
