/*
 * Fills the TagService field of a TagListRequest from a provider. This completes what the
 * TagListRequest constructor leaves unset.
 */
package com.netease.meixue.data.query;

import com.netease.meixue.data.api2.TagService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TagListRequestMembersInjector implements MembersInjector<TagListRequest> {
    private final Provider<TagService> serviceProvider;

    public TagListRequestMembersInjector(Provider<TagService> serviceProvider) {
        assert serviceProvider != null;
        this.serviceProvider = serviceProvider;
    }

    public static MembersInjector<TagListRequest> create(Provider<TagService>
                                                                 serviceProvider) {
        return new TagListRequestMembersInjector(serviceProvider);
    }

    @Override
    public void injectMembers(TagListRequest instance) {
        // Rejects a null target with a NullPointerException that carries an explicit message,
        // instead of failing on the field write.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Calls the provider on every injection, so each instance receives whatever the provider
        // returns at that moment.
        instance.service = serviceProvider.get();
    }
}
