/*
 * Gives ButterKnife the entry point for FollowAnswerHolder.AnswerHolder: bind passes target,
 * finder and source to a new AnswerHolder_ViewBinding.
 */
package com.netease.meixue.adapter.holder.myfollow;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

@SuppressWarnings("unchecked")
public final class FollowAnswerHolder$AnswerHolder_ViewBinder implements ViewBinder<FollowAnswerHolder.AnswerHolder> {
    @Override
    public Unbinder bind(Finder finder, FollowAnswerHolder.AnswerHolder target, Object source) {
        return new FollowAnswerHolder$AnswerHolder_ViewBinding<>(target, finder, source);
    }
}
