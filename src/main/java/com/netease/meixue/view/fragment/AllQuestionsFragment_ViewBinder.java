/*
 * bind creates an AllQuestionsFragment_ViewBinding, which assigns the fragment's three bound views
 * and is returned as the Unbinder that clears them.
 */
package com.netease.meixue.view.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AllQuestionsFragment_ViewBinder implements ViewBinder<AllQuestionsFragment> {
    @Override
    public Unbinder bind(Finder finder, AllQuestionsFragment target, Object source) {
        return new AllQuestionsFragment_ViewBinding<>(target, finder, source);
    }
}
