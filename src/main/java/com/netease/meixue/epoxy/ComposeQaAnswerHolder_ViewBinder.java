/*
 * Lets ButterKnife bind a ComposeQaAnswerHolder: bind builds a ComposeQaAnswerHolder_ViewBinding,
 * whose constructor does the view lookups, and returns it as the Unbinder.
 */
package com.netease.meixue.epoxy;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ComposeQaAnswerHolder_ViewBinder implements ViewBinder<ComposeQaAnswerHolder> {
    @Override
    public Unbinder bind(Finder finder, ComposeQaAnswerHolder target, Object source) {
        return new ComposeQaAnswerHolder_ViewBinding<>(target, finder, source);
    }
}
