/*
 * Injects the goods repository into GoodsFilterUseCase instances. The factory calls it right after
 * construction, and injectMembers only forwards to injectGoodsFilterUseCase.
 */
package com.netease.meixue.data.goods;

import com.netease.meixue.data.repository.GoodsRepositoryImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GoodsFilterUseCaseMembersInjector implements MembersInjector<GoodsFilterUseCase> {
    private final Provider<GoodsRepositoryImpl> goodsRepositoryProvider;

    public GoodsFilterUseCaseMembersInjector(Provider<GoodsRepositoryImpl> goodsRepositoryProvider) {
        assert goodsRepositoryProvider != null;
        this.goodsRepositoryProvider = goodsRepositoryProvider;
    }

    @Override
    public void injectMembers(GoodsFilterUseCase instance) {
        injectGoodsFilterUseCase(instance);
    }

    public static MembersInjector<GoodsFilterUseCase> create(Provider<GoodsRepositoryImpl> goodsRepositoryProvider) {
        return new GoodsFilterUseCaseMembersInjector(goodsRepositoryProvider);
    }

    /**
     * Throws on a null instance before touching the provider. Otherwise one provider lookup per
     * call fills the field, overwriting any repository already set.
     */
    public void injectGoodsFilterUseCase(GoodsFilterUseCase instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.goodsRepository = goodsRepositoryProvider.get();
        }
    }
}
