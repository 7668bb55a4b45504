/*
 * Lets ButterKnife bind RecommendFollowTopFragment: bind builds a
 * RecommendFollowTopFragment_ViewBinding for the target and source and returns it as the Unbinder.
 */
package com.netease.meixue.view.fragment;

import butterknife.Unbinder;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RecommendFollowTopFragment_ViewBinder implements ViewBinder<RecommendFollowTopFragment> {
    @Override
    public Unbinder bind(Finder finder, RecommendFollowTopFragment target, Object source) {
        return new RecommendFollowTopFragment_ViewBinding<>(target, finder, source);
    }
}
