/*
 * Injects the two request fields of MyCollectionRepoPresenter: repoStore from the
 * MediaQueryRequest provider and favorRepository from the ReplyPageFetch provider. The presenter
 * keeps its paging cursor on repoStore, so whether that state is shared depends on how the
 * provider is bound.
 */
package com.netease.meixue.presenter;

import com.netease.meixue.data.g.note.ReplyPageFetch;
import com.netease.meixue.data.rx.repo.MediaQueryRequest;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyCollectionRepoPresenterInjector implements MembersInjector<MyCollectionRepoPresenter> {
    private final Provider<MediaQueryRequest> repoStoreProvider;

    private final Provider<ReplyPageFetch> favorRepositoryProvider;

    /**
     * Both null checks are asserts and only run with assertions enabled.
     */
    public MyCollectionRepoPresenterInjector(Provider<MediaQueryRequest> repoStoreProvider, Provider<ReplyPageFetch> favorRepositoryProvider) {
        assert repoStoreProvider != null;
        this.repoStoreProvider = repoStoreProvider;
        assert favorRepositoryProvider != null;
        this.favorRepositoryProvider = favorRepositoryProvider;
    }

    public static MembersInjector<MyCollectionRepoPresenter> create(Provider<MediaQueryRequest> repoStoreProvider, Provider<ReplyPageFetch> favorRepositoryProvider) {
        return new MyCollectionRepoPresenterInjector(repoStoreProvider, favorRepositoryProvider);
    }

    @Override
    public void injectMembers(MyCollectionRepoPresenter instance) {
        injectFields(instance);
    }

    /**
     * A null presenter raises NullPointerException before either provider is asked. Otherwise each
     * provider's get() is called once per injection.
     */
    public void injectFields(MyCollectionRepoPresenter instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.repoStore = repoStoreProvider.get();
        instance.favorRepository = favorRepositoryProvider.get();
    }


}
