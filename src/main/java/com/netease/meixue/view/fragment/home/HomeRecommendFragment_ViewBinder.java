package com.netease.meixue.view.fragment.home;

import butterknife.Unbinder;

/**
 * Creates the binding that fills this fragment's four bound views.
 */
public final class HomeRecommendFragment_ViewBinder implements butterknife.a.e_2<HomeRecommendFragment> {
    @Override
    public Unbinder a(butterknife.a.b_2 finder, HomeRecommendFragment target, Object source) {
        return new HomeRecommendFragment_ViewBinding<>(target, finder, source);
    }
}
