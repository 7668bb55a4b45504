/*
 * Returns the binding that fills a QuestionDetailFragment's view fields and wires its bottom-entry
 * click from a layout source.
 */
package com.netease.meixue.view.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class QuestionDetailFragment_ViewBinder implements ViewBinder<QuestionDetailFragment> {
    @Override
    public Unbinder bind(Finder finder, QuestionDetailFragment target, Object source) {
        return new QuestionDetailFragment_ViewBinding<>(target, finder, source);
    }
}
