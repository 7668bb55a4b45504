/*
 * Builds the view binding that fills a DetailsNoteCardHolder's view fields from a source.
 */
package com.netease.meixue.epoxy;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DetailsNoteCardHolder_ViewBinder implements ViewBinder<DetailsNoteCardHolder> {

    @Override
    public Unbinder bind(Finder finder, DetailsNoteCardHolder target, Object source) {
        return new DetailsNoteCardHolder_ViewBinding<>(target, finder, source);
    }
}
