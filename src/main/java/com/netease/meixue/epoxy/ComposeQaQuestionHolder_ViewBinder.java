/*
 * Lets ButterKnife bind a ComposeQaQuestionHolder: bind builds a
 * ComposeQaQuestionHolder_ViewBinding, whose constructor does the view lookups, and returns it as
 * the Unbinder.
 */
package com.netease.meixue.epoxy;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ComposeQaQuestionHolder_ViewBinder implements ViewBinder<ComposeQaQuestionHolder> {
    @Override
    public Unbinder bind(Finder finder, ComposeQaQuestionHolder target, Object source) {
        return new ComposeQaQuestionHolder_ViewBinding<>(target, finder, source);
    }
}
