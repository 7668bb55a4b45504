/*
 * Fills the NoteService field of a SearchRequest from a provider. This completes what the
 * SearchRequest constructor leaves unset.
 */
package com.netease.meixue.data.query;

import com.netease.meixue.data.api2.NoteService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchRequestMembersInjector implements MembersInjector<SearchRequest> {
    private final Provider<NoteService> serviceProvider;

    public SearchRequestMembersInjector(Provider<NoteService> serviceProvider) {
        assert serviceProvider != null;
        this.serviceProvider = serviceProvider;
    }

    public static MembersInjector<SearchRequest> create(Provider<NoteService>
                                                                serviceProvider) {
        return new SearchRequestMembersInjector(serviceProvider);
    }

    @Override
    public void injectMembers(SearchRequest instance) {
        // Rejects a null target with a NullPointerException that carries an explicit message,
        // instead of failing on the field write.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Pulls from the provider on each call, so each injected instance gets whatever the
        // provider returns at that moment.
        instance.service = serviceProvider.get();
    }
}
