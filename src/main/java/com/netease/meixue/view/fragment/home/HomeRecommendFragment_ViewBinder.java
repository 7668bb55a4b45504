/*
 * Gives Butter Knife a HomeRecommendFragment_ViewBinding for the fragment, so that binding and
 * later unbinding both go through that class.
 */
package com.netease.meixue.view.fragment.home;

import butterknife.Unbinder;

public final class HomeRecommendFragment_ViewBinder implements butterknife.internal.ViewBinder<HomeRecommendFragment> {
    @Override
    public Unbinder bind(butterknife.internal.Finder finder, HomeRecommendFragment target, Object source) {
        return new HomeRecommendFragment_ViewBinding<>(target, finder, source);
    }
}
