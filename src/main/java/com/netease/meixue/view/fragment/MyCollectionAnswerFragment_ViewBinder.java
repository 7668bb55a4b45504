/*
 * Supplies the binding for a MyCollectionAnswerFragment: bind builds a
 * MyCollectionAnswerFragment_ViewBinding that fills the fragment's three view fields from source.
 */
package com.netease.meixue.view.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyCollectionAnswerFragment_ViewBinder implements ViewBinder<MyCollectionAnswerFragment> {
    @Override
    public Unbinder bind(Finder finder, MyCollectionAnswerFragment target, Object source) {
        return new MyCollectionAnswerFragment_ViewBinding<>(target, finder, source);
    }
}
