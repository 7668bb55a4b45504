/*
 * Supplies the repository field of GoodsListUseCase from a provider after construction.
 * injectMembers forwards to injectGoodsListUseCase, which the factory reaches through
 * MembersInjectors.
 */
package com.netease.meixue.data.goods;

import com.netease.meixue.data.repository.GoodsRepositoryImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GoodsListUseCaseMembersInjector implements MembersInjector<GoodsListUseCase> {
    private final Provider<GoodsRepositoryImpl> goodsRepositoryProvider;

    public GoodsListUseCaseMembersInjector(Provider<GoodsRepositoryImpl> goodsRepositoryProvider) {
        assert goodsRepositoryProvider != null;
        this.goodsRepositoryProvider = goodsRepositoryProvider;
    }

    @Override
    public void injectMembers(GoodsListUseCase instance) {
        injectGoodsListUseCase(instance);
    }

    public static MembersInjector<GoodsListUseCase> create(Provider<GoodsRepositoryImpl> goodsRepositoryProvider) {
        return new GoodsListUseCaseMembersInjector(goodsRepositoryProvider);
    }

    /**
     * A null instance throws NullPointerException. Otherwise the provider is queried once per
     * call, so repeated injection replaces the field with whatever the provider returns next.
     */
    public void injectGoodsListUseCase(GoodsListUseCase instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.goodsRepository = goodsRepositoryProvider.get();
        }
    }
}
