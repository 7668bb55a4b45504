/*
 * Dagger members injector that fills two fields of a VotePresenter: voteListRepository from the
 * VoteItemUseCase provider and voteActionRepository from the ProfileRequest provider. The
 * providers are given once, through the constructor or the static create factory, and are asked
 * again on every injectMembers call.
 */
package com.netease.meixue.goods;

import com.netease.meixue.data.goods.VoteItemUseCase;
import com.netease.meixue.data.goods.ProfileRequest;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GoodsFragmentMembersInjector implements MembersInjector<VotePresenter> {
    private final Provider<VoteItemUseCase> dataProvider;

    private final Provider<ProfileRequest> repositoryProvider;

    public GoodsFragmentMembersInjector(
            Provider<VoteItemUseCase> dataProvider,
            Provider<ProfileRequest> repositoryProvider) {
        // These asserts run only when assertions are enabled; otherwise a null provider is stored
        // and the NullPointerException comes later, at the first get() in injectMembers.
        assert dataProvider != null;
        this.dataProvider = dataProvider;
        assert repositoryProvider != null;
        this.repositoryProvider = repositoryProvider;
    }

    public static MembersInjector<VotePresenter> create(
            Provider<VoteItemUseCase> dataProvider,
            Provider<ProfileRequest> repositoryProvider) {
        return new GoodsFragmentMembersInjector(dataProvider, repositoryProvider);
    }

    @Override
    public void injectMembers(VotePresenter instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Each injection asks the providers anew, so whether two presenters share an instance
        // depends on how the providers are scoped.
        instance.voteListRepository = dataProvider.get();
        instance.voteActionRepository = repositoryProvider.get();
    }
}
