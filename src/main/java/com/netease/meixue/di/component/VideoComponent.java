/*
 * Injects the video details, fullscreen and all-videos activities from UseCaseModule2 and
 * ImgRepositoryModule, plus the bindings AppComponent exposes.
 */
package com.netease.meixue.di.component;

import com.netease.meixue.di.data.ImgRepositoryModule;
import com.netease.meixue.di.data.UseCaseModule2;
import com.netease.meixue.view.activity.AllVideosActivity;
import com.netease.meixue.view.activity.VideoDetailsActivity;
import com.netease.meixue.view.activity.VideoFullscreenActivity;

import dagger.Component;

/**
 * Only the numbered UseCaseModule2 is listed, so bindings that exist only in UseCaseModule are
 * unavailable to these screens.
 */
@Component(modules = {UseCaseModule2.class, ImgRepositoryModule.class},
        dependencies = AppComponent.class)
public interface VideoComponent {

    void inject(VideoDetailsActivity videoDetailsActivity);

    void inject(VideoFullscreenActivity videoFullscreenActivity);

    void inject(AllVideosActivity allVideosActivity);
}
