/*
 * Dagger factory that builds a ProductMoreDetailPresenter in two stages. Five providers supply the
 * constructor arguments, and then the members injector fills the presenter's injected fields. Each
 * get() produces a new presenter and asks every provider again.
 */
package com.netease.meixue.presenter;

import com.netease.meixue.data.rx.repo.MediaQueryRequest;
import com.netease.meixue.data.request.product.ItemRequestByName;
import com.netease.meixue.data.request.product.SearchRequest;
import com.netease.meixue.mapper.BrandSummaryMapper;
import com.netease.meixue.presenter.action.GrowGrassPresenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SocialPresenterFactory implements Factory<ProductMoreDetailPresenter> {
    private final Provider<SearchRequest> repositoryProvider;
    private final Provider<ItemRequestByName> cacheProvider;
    private final Provider<BrandSummaryMapper> serviceProvider;
    private final Provider<GrowGrassPresenter> useCaseProvider;
    private final Provider<MediaQueryRequest> storeProvider;
    private final MembersInjector<ProductMoreDetailPresenter> membersInjector;

    @Override
    public ProductMoreDetailPresenter get() {
        return newInstance();
    }

    public SocialPresenterFactory(MembersInjector<ProductMoreDetailPresenter> membersInjector, Provider<SearchRequest> repositoryProvider, Provider<ItemRequestByName> cacheProvider, Provider<BrandSummaryMapper> serviceProvider, Provider<GrowGrassPresenter> useCaseProvider, Provider<MediaQueryRequest> storeProvider) {
        // The asserts run only when Java assertions are enabled. Without them a null provider or
        // injector is stored and fails later in newInstance.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert repositoryProvider != null;
        this.repositoryProvider = repositoryProvider;
        assert cacheProvider != null;
        this.cacheProvider = cacheProvider;
        assert serviceProvider != null;
        this.serviceProvider = serviceProvider;
        assert useCaseProvider != null;
        this.useCaseProvider = useCaseProvider;
        assert storeProvider != null;
        this.storeProvider = storeProvider;
    }

    /**
     * Arguments are evaluated left to right, in the order repository, cache, service, useCase,
     * store. Field injection runs only after the constructor returns, so the constructor cannot
     * rely on context or shareManager.
     */
    public ProductMoreDetailPresenter newInstance() {
        return MembersInjectors.injectMembers(this.membersInjector, new ProductMoreDetailPresenter(this.repositoryProvider.get(), this.cacheProvider.get(), this.serviceProvider.get(), this.useCaseProvider.get(), this.storeProvider.get()));
    }

    /**
     * Static entry point with the same parameter order as the constructor, injector first.
     */
    public static Factory<ProductMoreDetailPresenter> create(MembersInjector<ProductMoreDetailPresenter> membersInjector, Provider<SearchRequest> repositoryProvider, Provider<ItemRequestByName> cacheProvider, Provider<BrandSummaryMapper> serviceProvider, Provider<GrowGrassPresenter> useCaseProvider, Provider<MediaQueryRequest> storeProvider) {
        return new SocialPresenterFactory(membersInjector, repositoryProvider, cacheProvider, serviceProvider, useCaseProvider, storeProvider);
    }
}
