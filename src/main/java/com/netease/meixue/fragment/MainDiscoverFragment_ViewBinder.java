/*
 * Factory that ButterKnife calls to bind a MainDiscoverFragment; bind creates the view binding for
 * the target and source and returns it as its Unbinder.
 */
package com.netease.meixue.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MainDiscoverFragment_ViewBinder implements ViewBinder<MainDiscoverFragment> {
    @Override
    public Unbinder bind(Finder finder, MainDiscoverFragment target, Object source) {
        return new MainDiscoverFragment_ViewBinding<>(target, finder, source);
    }
}
