package com.netease.meixue.view.widget;

import butterknife.Unbinder;

/**
 * Creates the binding for ImageTagClickView, using the inflated content view as the source.
 */
public final class ImageTagClickView_ViewBinder implements butterknife.a.e_2<ImageTagClickView> {
    @Override
    public Unbinder a(butterknife.a.b_2 finder, ImageTagClickView target, Object source) {
        return new ImageTagClickView_ViewBinding<>(target, finder, source);
    }
}
