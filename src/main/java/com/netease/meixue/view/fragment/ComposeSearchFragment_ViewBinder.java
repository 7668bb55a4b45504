/*
 * Butter Knife entry point for ComposeSearchFragment: bind returns a new
 * ComposeSearchFragment_ViewBinding that fills the fragment's four view fields from source.
 */
package com.netease.meixue.view.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ComposeSearchFragment_ViewBinder implements ViewBinder<ComposeSearchFragment> {
    @Override
    public Unbinder bind(final Finder finder, final ComposeSearchFragment target, final Object source) {
        return new ComposeSearchFragment_ViewBinding<>(target, finder, source);
    }
}
