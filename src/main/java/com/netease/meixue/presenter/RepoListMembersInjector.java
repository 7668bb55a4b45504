/*
 * Dagger members injector that sets RepoListPresenter's repository field from a CachedPageRequest
 * provider after the presenter is constructed.
 */
package com.netease.meixue.presenter;

import com.netease.meixue.data.request.product.CachedPageRequest;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RepoListMembersInjector implements MembersInjector<RepoListPresenter> {
    private final Provider<CachedPageRequest> repositoryProvider;

    @Override
    public void injectMembers(RepoListPresenter instance) {
        injectFields(instance);
    }

    public RepoListMembersInjector(Provider<CachedPageRequest> repositoryProvider) {
        assert repositoryProvider != null;
        this.repositoryProvider = repositoryProvider;
    }

    public static MembersInjector<RepoListPresenter> create(Provider<CachedPageRequest> repositoryProvider) {
        return new RepoListMembersInjector(repositoryProvider);
    }

    /**
     * Throws for a null presenter before the provider is asked. Otherwise it takes one fresh get()
     * per injection.
     */
    public void injectFields(RepoListPresenter instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.repository = this.repositoryProvider.get();
    }
}
