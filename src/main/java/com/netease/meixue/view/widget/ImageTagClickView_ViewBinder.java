/*
 * Creates the binding that fills ImageTagClickView's button fields from a source view.
 */
package com.netease.meixue.view.widget;

import butterknife.Unbinder;

public final class ImageTagClickView_ViewBinder implements butterknife.internal.ViewBinder<ImageTagClickView> {
    @Override
    public Unbinder bind(butterknife.internal.Finder finder, ImageTagClickView target, Object source) {
        return new ImageTagClickView_ViewBinding<>(target, finder, source);
    }
}
