/*
 * Fills a BatchUploadPresenter's uploadRepository from a Dagger ListFetch provider. injectFields
 * rejects a null presenter and calls get() once per call.
 */
package com.netease.meixue.presenter;

import com.netease.meixue.data.paging.ListFetch;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BatchUploadMembersInjector implements MembersInjector<BatchUploadPresenter> {
    private final Provider<ListFetch> repositoryProvider;

    @Override
    public void injectMembers(BatchUploadPresenter instance) {
        injectFields(instance);
    }

    public BatchUploadMembersInjector(Provider<ListFetch> repositoryProvider) {
        assert repositoryProvider != null;
        this.repositoryProvider = repositoryProvider;
    }

    public static MembersInjector<BatchUploadPresenter> create(Provider<ListFetch> repositoryProvider) {
        return new BatchUploadMembersInjector(repositoryProvider);
    }

    public void injectFields(BatchUploadPresenter instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The provider's value is stored as is, with no null check.
        instance.uploadRepository = this.repositoryProvider.get();
    }
}
