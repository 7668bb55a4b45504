/*
 * Hands ButterKnife a binding object that wires AddTagActivity's views from the given source.
 */
package com.netease.meixue.view.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AddTagActivity_ViewBinder implements ViewBinder<AddTagActivity> {
    @Override public Unbinder bind(Finder finder, AddTagActivity target, Object source) {
        return new AddTagActivity_ViewBinding<>(target, finder, source);
    }
}
