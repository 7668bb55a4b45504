/*
 * Gives a GoodsDetailUseCase its goods repository after construction, taking it from a provider
 * supplied once at creation. create() and the constructor are interchangeable ways to build it.
 */
package com.netease.meixue.data.goods;

import com.netease.meixue.data.repository.GoodsRepositoryImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GoodsDetailUseCaseMembersInjector implements MembersInjector<GoodsDetailUseCase> {
    private final Provider<GoodsRepositoryImpl> goodsRepositoryProvider;

    public GoodsDetailUseCaseMembersInjector(Provider<GoodsRepositoryImpl> goodsRepositoryProvider) {
        assert goodsRepositoryProvider != null;
        this.goodsRepositoryProvider = goodsRepositoryProvider;
    }

    @Override
    public void injectMembers(GoodsDetailUseCase instance) {
        injectGoodsDetailUseCase(instance);
    }

    public static MembersInjector<GoodsDetailUseCase> create(Provider<GoodsRepositoryImpl> goodsRepositoryProvider) {
        return new GoodsDetailUseCaseMembersInjector(goodsRepositoryProvider);
    }

    /**
     * A null instance throws NullPointerException with no provider lookup. Otherwise the provider
     * is asked once and its result is written to the package-private field.
     */
    public void injectGoodsDetailUseCase(GoodsDetailUseCase instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.goodsRepository = goodsRepositoryProvider.get();
        }
    }
}
