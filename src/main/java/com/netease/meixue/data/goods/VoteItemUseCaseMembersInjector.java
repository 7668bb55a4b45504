/*
 * Fills the goods repository field of a VoteItemUseCase after construction. injectMembers only
 * forwards to injectVoteItemUseCase, and the factory reaches it through MembersInjectors.
 */
package com.netease.meixue.data.goods;

import com.netease.meixue.data.repository.GoodsRepositoryImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VoteItemUseCaseMembersInjector implements MembersInjector<VoteItemUseCase> {
    private final Provider<GoodsRepositoryImpl> goodsRepositoryProvider;

    public VoteItemUseCaseMembersInjector(Provider<GoodsRepositoryImpl> goodsRepositoryProvider) {
        assert goodsRepositoryProvider != null;
        this.goodsRepositoryProvider = goodsRepositoryProvider;
    }

    @Override
    public void injectMembers(VoteItemUseCase instance) {
        injectVoteItemUseCase(instance);
    }

    public static MembersInjector<VoteItemUseCase> create(Provider<GoodsRepositoryImpl> goodsRepositoryProvider) {
        return new VoteItemUseCaseMembersInjector(goodsRepositoryProvider);
    }

    /**
     * A null instance throws before the provider is used. Otherwise the provider is asked once per
     * call, so repeated injection overwrites the field with the provider's next result.
     */
    public void injectVoteItemUseCase(VoteItemUseCase instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.goodsRepository = goodsRepositoryProvider.get();
        }
    }
}
