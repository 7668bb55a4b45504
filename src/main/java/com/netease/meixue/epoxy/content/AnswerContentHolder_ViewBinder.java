/*
 * Factory that returns an AnswerContentHolder_ViewBinding, which fills the holder's view fields
 * from the source and clears them on unbind.
 */
package com.netease.meixue.epoxy.content;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AnswerContentHolder_ViewBinder implements ViewBinder<AnswerContentHolder> {
    @Override public Unbinder bind(Finder finder, AnswerContentHolder target,
                                      Object source) {
        return new AnswerContentHolder_ViewBinding<>(target, finder, source);
    }
}
