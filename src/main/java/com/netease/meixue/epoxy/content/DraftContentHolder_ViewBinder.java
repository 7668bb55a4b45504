/*
 * Factory that returns a DraftContentHolder_ViewBinding, attaching the cover and count views to a
 * DraftContentHolder from the given source.
 */
package com.netease.meixue.epoxy.content;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DraftContentHolder_ViewBinder
        implements ViewBinder<DraftContentHolder> {
    @Override public Unbinder bind(Finder finder, DraftContentHolder target,
            Object source) {
        return new DraftContentHolder_ViewBinding<>(target, finder, source);
    }
}
