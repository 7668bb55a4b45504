/*
 * bind creates the BasePaginationFragment_ViewBinding that assigns the fragment's two bound views,
 * and returns it as the Unbinder.
 */
package com.netease.meixue.view.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BasePaginationFragment_ViewBinder implements ViewBinder<BasePaginationFragment> {
    @Override
    public Unbinder bind(Finder finder, BasePaginationFragment target, Object source) {
        return new BasePaginationFragment_ViewBinding<>(target, finder, source);
    }
}
