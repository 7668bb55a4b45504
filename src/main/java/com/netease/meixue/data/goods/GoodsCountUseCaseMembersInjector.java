/*
 * Sets the goods repository field of a GoodsCountUseCase from a provider. injectMembers delegates
 * to injectGoodsCountUseCase, which the factory reaches through MembersInjectors after
 * construction.
 */
package com.netease.meixue.data.goods;

import com.netease.meixue.data.repository.GoodsRepositoryImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GoodsCountUseCaseMembersInjector implements MembersInjector<GoodsCountUseCase> {
    private final Provider<GoodsRepositoryImpl> goodsRepositoryProvider;

    public GoodsCountUseCaseMembersInjector(Provider<GoodsRepositoryImpl> goodsRepositoryProvider) {
        assert goodsRepositoryProvider != null;
        this.goodsRepositoryProvider = goodsRepositoryProvider;
    }

    @Override
    public void injectMembers(GoodsCountUseCase instance) {
        injectGoodsCountUseCase(instance);
    }

    public static MembersInjector<GoodsCountUseCase> create(Provider<GoodsRepositoryImpl> goodsRepositoryProvider) {
        return new GoodsCountUseCaseMembersInjector(goodsRepositoryProvider);
    }

    /**
     * Rejects null before resolving the provider. It calls get() once per instance, so whether
     * repositories are shared depends on how the provider is scoped.
     */
    public void injectGoodsCountUseCase(GoodsCountUseCase instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.goodsRepository = goodsRepositoryProvider.get();
        }
    }
}
