/*
 * Lets ButterKnife bind a ComposeQaNewQuestionHolder: bind builds a
 * ComposeQaNewQuestionHolder_ViewBinding, whose constructor does the view lookups, and returns it
 * as the Unbinder.
 */
package com.netease.meixue.epoxy;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ComposeQaNewQuestionHolder_ViewBinder implements ViewBinder<ComposeQaNewQuestionHolder> {
    @Override
    public Unbinder bind(Finder finder, ComposeQaNewQuestionHolder target, Object source) {
        return new ComposeQaNewQuestionHolder_ViewBinding<>(target, finder, source);
    }
}
