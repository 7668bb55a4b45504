/*
 * Lets ButterKnife bind a CommentsSourceHolder: bind builds a CommentsSourceHolder_ViewBinding,
 * whose constructor does the view lookups, and returns it as the Unbinder.
 */
package com.netease.meixue.epoxy;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CommentsSourceHolder_ViewBinder implements ViewBinder<CommentsSourceHolder> {
    @Override
    public Unbinder bind(Finder finder, CommentsSourceHolder target, Object source) {
        return new CommentsSourceHolder_ViewBinding<>(target, finder, source);
    }
}
