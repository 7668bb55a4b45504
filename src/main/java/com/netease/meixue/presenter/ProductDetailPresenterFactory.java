/*
 * Builds ProductDetailPresenter instances for dependency injection in two stages: get() first
 * calls the constructor with one value from each of seven providers, then hands the new object to
 * the members injector, which fills its @Inject fields before it is returned. The providers are
 * fixed when create() or the constructor runs and are asked again on every get(), so each call
 * yields a separate presenter.
 */
package com.netease.meixue.presenter;

import com.netease.meixue.data.entity.mapper.SkuEntityDataMapper;
import com.netease.meixue.data.request.product.ItemRequestByName;
import com.netease.meixue.data.request.product.ProductDetailRequest;
import com.netease.meixue.data.request.product.SearchRequest;
import com.netease.meixue.data.rx.repo.MediaQueryRequest;
import com.netease.meixue.mapper.BrandSummaryMapper;
import com.netease.meixue.presenter.action.GrowGrassPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProductDetailPresenterFactory implements dagger.internal.Factory<ProductDetailPresenter> {

    /**
     * Runs after the constructor and fills the fields the constructor does not set.
     */
    private final MembersInjector<ProductDetailPresenter> membersInjector;
    /**
     * Each provider's position in get() must match the parameter order of the
     * ProductDetailPresenter constructor; the field names play no part in that mapping, so
     * reordering the parameters there needs the same change here.
     */
    private final Provider<ProductDetailRequest> noteRepositoryProvider;
    private final Provider<SearchRequest> skuRepositoryProvider;
    private final Provider<ItemRequestByName> commentRepositoryProvider;
    private final Provider<BrandSummaryMapper> configProvider;
    private final Provider<GrowGrassPresenter> clickTrackerProvider;
    private final Provider<SkuEntityDataMapper> skuMapperProvider;
    private final Provider<MediaQueryRequest> dataRepositoryProvider;


    @Override
    public ProductDetailPresenter get() {
        // MembersInjectors.injectMembers runs the injector on the new instance and returns that
        // same instance, so callers never receive a presenter whose fields are still unfilled.
        return dagger.internal.MembersInjectors.injectMembers(membersInjector, new ProductDetailPresenter(noteRepositoryProvider.get(), skuRepositoryProvider.get(), commentRepositoryProvider.get(), configProvider.get(), clickTrackerProvider.get(), skuMapperProvider.get(), dataRepositoryProvider.get()));
    }

    public ProductDetailPresenterFactory(MembersInjector<ProductDetailPresenter> membersInjector,
                                         Provider<ProductDetailRequest> noteRepositoryProvider,
                                         Provider<SearchRequest> skuRepositoryProvider,
                                         Provider<ItemRequestByName> commentRepositoryProvider,
                                         Provider<BrandSummaryMapper> configProvider,
                                         Provider<GrowGrassPresenter> clickTrackerProvider,
                                         Provider<SkuEntityDataMapper> skuMapperProvider,
                                         Provider<MediaQueryRequest> dataRepositoryProvider) {
        // Each assert only fires when assertions are enabled; in normal runs a null provider fails
        // at its first get() instead.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert noteRepositoryProvider != null;
        this.noteRepositoryProvider = noteRepositoryProvider;
        assert skuRepositoryProvider != null;
        this.skuRepositoryProvider = skuRepositoryProvider;
        assert commentRepositoryProvider != null;
        this.commentRepositoryProvider = commentRepositoryProvider;
        assert configProvider != null;
        this.configProvider = configProvider;
        assert clickTrackerProvider != null;
        this.clickTrackerProvider = clickTrackerProvider;
        assert skuMapperProvider != null;
        this.skuMapperProvider = skuMapperProvider;
        assert dataRepositoryProvider != null;
        this.dataRepositoryProvider = dataRepositoryProvider;
    }

    /**
     * Static entry point that passes the same eight arguments, in the same order, to the
     * constructor.
     */
    public static dagger.internal.Factory<ProductDetailPresenter> create(MembersInjector<ProductDetailPresenter> membersInjector,
                                                     Provider<ProductDetailRequest> noteRepositoryProvider,
                                                     Provider<SearchRequest> skuRepositoryProvider,
                                                     Provider<ItemRequestByName> commentRepositoryProvider,
                                                     Provider<BrandSummaryMapper> configProvider,
                                                     Provider<GrowGrassPresenter> clickTrackerProvider,
                                                     Provider<SkuEntityDataMapper> skuMapperProvider,
                                                     Provider<MediaQueryRequest> dataRepositoryProvider) {
        return new ProductDetailPresenterFactory(membersInjector, noteRepositoryProvider,
                skuRepositoryProvider, commentRepositoryProvider, configProvider,
                clickTrackerProvider, skuMapperProvider, dataRepositoryProvider);
    }
}
