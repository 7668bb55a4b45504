/*
 * Gives ButterKnife the entry point for FollowBrandHolder.BrandView: bind passes target, finder
 * and source to a new BrandView_ViewBinding.
 */
package com.netease.meixue.adapter.holder.myfollow;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

@SuppressWarnings("unchecked")
public final class FollowBrandHolder$BrandView_ViewBinder implements ViewBinder<FollowBrandHolder.BrandView> {
    @Override
    public Unbinder bind(Finder finder, FollowBrandHolder.BrandView target, Object source) {
        return new FollowBrandHolder$BrandView_ViewBinding<>(target, finder, source);
    }
}
