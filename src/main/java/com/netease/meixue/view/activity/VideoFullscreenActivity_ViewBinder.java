/*
 * Hook the view-binding library calls for the fullscreen video activity; it returns a binding that
 * finds the views in the given source.
 */
package com.netease.meixue.view.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class VideoFullscreenActivity_ViewBinder
        implements ViewBinder<VideoFullscreenActivity> {

    @Override
    public Unbinder bind(Finder finder,
            VideoFullscreenActivity target,
            Object source) {
        return new VideoFullscreenActivity_ViewBinding<>(target, finder, source);
    }
}
