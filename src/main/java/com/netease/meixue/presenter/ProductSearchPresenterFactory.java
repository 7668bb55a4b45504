/*
 * Dagger factory that builds a ProductSearchPresenter by constructor injection. Each get() asks
 * all five providers for a value and passes them in order to the constructor; no members injector
 * is involved.
 */
package com.netease.meixue.presenter;

import com.netease.meixue.data.api2.ProductService;
import com.netease.meixue.data.request.product.ReviewListRequest;
import com.netease.meixue.data.request.product.SingleKeyRequest;
import com.netease.meixue.data.g.search.SearchListUseCase;
import com.netease.meixue.data.g.search.SearchSuggestUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProductSearchPresenterFactory implements Factory<ProductSearchPresenter> {
    private final Provider<SearchListUseCase> summaryRepoProvider;
    private final Provider<SingleKeyRequest> noteRepoProvider;
    private final Provider<ReviewListRequest> brandRepoProvider;
    private final Provider<SearchSuggestUseCase> skuRepoProvider;
    private final Provider<ProductService> favoriteRepoProvider;

    @Override
    public ProductSearchPresenter get() {
        return newInstance();
    }

    public ProductSearchPresenterFactory(Provider<SearchListUseCase> summaryRepoProvider, Provider<SingleKeyRequest> noteRepoProvider, Provider<ReviewListRequest> brandRepoProvider, Provider<SearchSuggestUseCase> skuRepoProvider, Provider<ProductService> favoriteRepoProvider) {
        // Java asserts run only when assertions are enabled. Without them a null provider is
        // stored and fails as a NullPointerException in newInstance.
        assert summaryRepoProvider != null;
        this.summaryRepoProvider = summaryRepoProvider;
        assert noteRepoProvider != null;
        this.noteRepoProvider = noteRepoProvider;
        assert brandRepoProvider != null;
        this.brandRepoProvider = brandRepoProvider;
        assert skuRepoProvider != null;
        this.skuRepoProvider = skuRepoProvider;
        assert favoriteRepoProvider != null;
        this.favoriteRepoProvider = favoriteRepoProvider;
    }

    /**
     * Calls get() on every provider each time, so whether presenters share request objects depends
     * on how the providers are scoped.
     */
    public ProductSearchPresenter newInstance() {
        return new ProductSearchPresenter(this.summaryRepoProvider.get(), this.noteRepoProvider.get(), this.brandRepoProvider.get(), this.skuRepoProvider.get(), this.favoriteRepoProvider.get());
    }

    /**
     * Static entry point that wraps the constructor, with the same provider order.
     */
    public static Factory<ProductSearchPresenter> create(Provider<SearchListUseCase> summaryRepoProvider, Provider<SingleKeyRequest> noteRepoProvider, Provider<ReviewListRequest> brandRepoProvider, Provider<SearchSuggestUseCase> skuRepoProvider, Provider<ProductService> favoriteRepoProvider) {
        return new ProductSearchPresenterFactory(summaryRepoProvider, noteRepoProvider, brandRepoProvider, skuRepoProvider, favoriteRepoProvider);
    }
}
