/*
 * Sets a VideoController's presenter field from an ActivityNavigator provider. create builds the
 * injector, and injectMembers takes a value from the provider on each call.
 */
package com.netease.meixue.tag.adapter;

import com.netease.meixue.handler.ActivityNavigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VideoController_MembersInjector implements MembersInjector<VideoController> {
    private final Provider<ActivityNavigator> presenterProvider;

    public VideoController_MembersInjector(
            Provider<ActivityNavigator> presenterProvider) {
        // The assert runs only when JVM assertions are enabled; otherwise a null provider fails
        // later, in injectMembers.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<VideoController> create(
            Provider<ActivityNavigator> presenterProvider) {
        return new VideoController_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(VideoController instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.presenter = presenterProvider.get();
    }
}
