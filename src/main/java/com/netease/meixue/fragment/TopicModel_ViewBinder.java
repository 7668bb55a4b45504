/*
 * Entry point ButterKnife uses for TopicModel; bind hands target, finder and source to a new
 * TopicModel_ViewBinding.
 */
package com.netease.meixue.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TopicModel_ViewBinder implements ViewBinder<TopicModel> {
    @Override public Unbinder bind(Finder finder, TopicModel target, Object source) {
        return new TopicModel_ViewBinding<>(target, finder, source);
    }
}
