/*
 * Lets ButterKnife bind a TagActivity by creating a TagActivity_ViewBinding, which holds the
 * target until unbind.
 */
package com.netease.meixue.view.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TagActivity_ViewBinder implements ViewBinder<TagActivity> {
    @Override
    public Unbinder bind(Finder finder, TagActivity target, Object source) {
        return new TagActivity_ViewBinding<>(target, finder, source);
    }
}
