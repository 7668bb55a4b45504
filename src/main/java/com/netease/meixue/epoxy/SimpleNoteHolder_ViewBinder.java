/*
 * Gives ButterKnife a factory that builds a SimpleNoteHolder_ViewBinding for the given holder and
 * view source.
 */
package com.netease.meixue.epoxy;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SimpleNoteHolder_ViewBinder implements ViewBinder<SimpleNoteHolder> {
    @Override public Unbinder bind(Finder finder, SimpleNoteHolder target, Object source) {
        return new SimpleNoteHolder_ViewBinding<>(target, finder, source);
    }
}
