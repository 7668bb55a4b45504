/*
 * Builds the view binding that fills a DetailsRepoHeaderHolder's view fields from a source.
 */
package com.netease.meixue.epoxy;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DetailsRepoHeaderHolder_ViewBinder implements ViewBinder<DetailsRepoHeaderHolder> {

    @Override
    public Unbinder bind(Finder finder, DetailsRepoHeaderHolder target, Object source) {
        return new DetailsRepoHeaderHolder_ViewBinding<>(target, finder, source);
    }
}
