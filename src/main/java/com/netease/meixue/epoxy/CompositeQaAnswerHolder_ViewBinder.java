/*
 * Lets ButterKnife bind a CompositeQaAnswerHolder: bind builds a
 * CompositeQaAnswerHolder_ViewBinding, whose constructor does the view lookups, and returns it as
 * the Unbinder.
 */
package com.netease.meixue.epoxy;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CompositeQaAnswerHolder_ViewBinder implements ViewBinder<CompositeQaAnswerHolder> {
    @Override
    public Unbinder bind(Finder finder, CompositeQaAnswerHolder target, Object source) {
        return new CompositeQaAnswerHolder_ViewBinding<>(target, finder, source);
    }
}
