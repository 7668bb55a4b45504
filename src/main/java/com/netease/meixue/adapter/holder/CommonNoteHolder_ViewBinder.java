/*
 * Creates the view binding for a CommonNoteHolder from a Finder and a source view, and returns it
 * as the Unbinder that later clears those fields.
 */
package com.netease.meixue.adapter.holder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CommonNoteHolder_ViewBinder implements ViewBinder<CommonNoteHolder> {
    @Override
    public Unbinder bind(final Finder finder, final CommonNoteHolder target,
            Object source) {
        return new CommonNoteHolder_ViewBinding<>(target, finder, source);
    }
}
