/*
 * Dagger members injector that sets VideoListPresenter's repository field from a CachedListRequest
 * provider after the presenter is constructed.
 */
package com.netease.meixue.presenter;

import com.netease.meixue.data.request.product.CachedListRequest;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VideoListMembersInjector implements MembersInjector<VideoListPresenter> {
    private final Provider<CachedListRequest> repositoryProvider;

    @Override
    public void injectMembers(VideoListPresenter instance) {
        injectFields(instance);
    }

    public VideoListMembersInjector(Provider<CachedListRequest> repositoryProvider) {
        assert repositoryProvider != null;
        this.repositoryProvider = repositoryProvider;
    }

    public static MembersInjector<VideoListPresenter> create(Provider<CachedListRequest> repositoryProvider) {
        return new VideoListMembersInjector(repositoryProvider);
    }

    /**
     * Throws for a null presenter before the provider is asked. Otherwise it takes one fresh get()
     * per injection.
     */
    public void injectFields(VideoListPresenter instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.repository = this.repositoryProvider.get();
    }
}
