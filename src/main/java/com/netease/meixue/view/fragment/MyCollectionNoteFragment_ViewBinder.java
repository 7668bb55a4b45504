/*
 * Supplies the binding for a MyCollectionNoteFragment: bind returns a new
 * MyCollectionNoteFragment_ViewBinding built from finder, target and source.
 */
package com.netease.meixue.view.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyCollectionNoteFragment_ViewBinder implements ViewBinder<MyCollectionNoteFragment> {
    @Override
    public Unbinder bind(Finder finder, MyCollectionNoteFragment target, Object source) {
        return new MyCollectionNoteFragment_ViewBinding<>(target, finder, source);
    }
}
