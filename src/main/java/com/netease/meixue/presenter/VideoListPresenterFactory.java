package com.netease.meixue.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

/**
 * Dagger factory that makes a new VideoListPresenter with its no-argument constructor and runs the
 * members injector on it, so repository is set before the presenter is returned.
 */
public final class VideoListPresenterFactory implements Factory<VideoListPresenter> {
    private final MembersInjector<VideoListPresenter> membersInjector;

    @Override
    public VideoListPresenter get() {
        return newInstance();
    }

    public VideoListPresenterFactory(MembersInjector<VideoListPresenter> membersInjector) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
    }

    public VideoListPresenter newInstance() {
        // A new presenter per call; the videos list and cursor are not shared between instances.
        return MembersInjectors.injectMembers(this.membersInjector, new VideoListPresenter());
    }

    public static Factory<VideoListPresenter> create(MembersInjector<VideoListPresenter> membersInjector) {
        return new VideoListPresenterFactory(membersInjector);
    }
}
