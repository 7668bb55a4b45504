/*
 * Gives ButterKnife the entry point for DynamicVideoHolder.VideoView: bind passes target, finder
 * and source to a new VideoView_ViewBinding, which does the lookups.
 */
package com.netease.meixue.adapter.holder.dynamic;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

@SuppressWarnings("unchecked")
public final class DynamicVideoHolder$VideoView_ViewBinder implements ViewBinder<DynamicVideoHolder.VideoView> {
    @Override
    public Unbinder bind(Finder finder, DynamicVideoHolder.VideoView target, Object source) {
        return new DynamicVideoHolder$VideoView_ViewBinding<>(target, finder, source);
    }
}
