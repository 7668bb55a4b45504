/*
 * Butter Knife entry point for AllCommentsFragment: bind returns a new
 * AllCommentsFragment_ViewBinding that fills the fragment's view fields from source.
 */
package com.netease.meixue.view.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AllCommentsFragment_ViewBinder implements ViewBinder<AllCommentsFragment> {
    @Override
    public Unbinder bind(final Finder finder, final AllCommentsFragment target, final Object source) {
        return new AllCommentsFragment_ViewBinding<>(target, finder, source);
    }
}
