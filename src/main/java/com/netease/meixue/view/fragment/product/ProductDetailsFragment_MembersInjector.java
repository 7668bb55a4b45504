/*
 * Dagger members injector for ProductDetailsFragment. It repeats the ProductBaseFragment
 * assignments: the three base-class fields through BaseTrackingFragmentMembersInjector, then
 * presenter, tracker and sessionUtils. It then adds detailPresenter, skuMapper, productMapper and
 * navigator. It does not call ProductBaseFragment_MembersInjector, so a new inject field in the
 * base fragment has to be added here as well.
 */
package com.netease.meixue.view.fragment.product;

import com.netease.meixue.AccountManager;
import com.netease.meixue.handler.ActivityNavigator;
import com.netease.meixue.mapper.ProductMapper;
import com.netease.meixue.mapper.SkuNoteMapper;
import com.netease.meixue.presenter.CollectionPresenter2;
import com.netease.meixue.presenter.ProductDetailPresenter;
import com.netease.meixue.utils.LoginInterceptor;
import com.netease.meixue.utils.RxBus;
import com.netease.meixue.view.fragment.BaseTrackingFragmentMembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProductDetailsFragment_MembersInjector implements MembersInjector<ProductDetailsFragment> {
  private final Provider<AccountManager> appProvider;
  private final Provider<ActivityNavigator> dataProvider;
  private final Provider<LoginInterceptor> configProvider;
  private final Provider<CollectionPresenter2> presenterProvider;
  private final Provider<RxBus> helperProvider;
  private final Provider<ProductDetailPresenter> detailPresenterProvider;
  private final Provider<SkuNoteMapper> skuNoteMapperProvider;
  private final Provider<ProductMapper> productMapperProvider;

  /**
   * Takes eight providers; the first five match ProductBaseFragment_MembersInjector in type and
   * order.
   */
  public ProductDetailsFragment_MembersInjector(
      Provider<AccountManager> appProvider,
      Provider<ActivityNavigator> dataProvider,
      Provider<LoginInterceptor> configProvider,
      Provider<CollectionPresenter2> presenterProvider,
      Provider<RxBus> helperProvider,
      Provider<ProductDetailPresenter> detailPresenterProvider,
      Provider<SkuNoteMapper> skuNoteMapperProvider,
      Provider<ProductMapper> productMapperProvider) {
    // These asserts run only when the JVM has assertions enabled.
    assert appProvider != null;
    this.appProvider = appProvider;
    assert dataProvider != null;
    this.dataProvider = dataProvider;
    assert configProvider != null;
    this.configProvider = configProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert helperProvider != null;
    this.helperProvider = helperProvider;
    assert detailPresenterProvider != null;
    this.detailPresenterProvider = detailPresenterProvider;
    assert skuNoteMapperProvider != null;
    this.skuNoteMapperProvider = skuNoteMapperProvider;
    assert productMapperProvider != null;
    this.productMapperProvider = productMapperProvider;
  }

  public static MembersInjector<ProductDetailsFragment> create(
      Provider<AccountManager> appProvider,
      Provider<ActivityNavigator> dataProvider,
      Provider<LoginInterceptor> configProvider,
      Provider<CollectionPresenter2> presenterProvider,
      Provider<RxBus> helperProvider,
      Provider<ProductDetailPresenter> detailPresenterProvider,
      Provider<SkuNoteMapper> skuNoteMapperProvider,
      Provider<ProductMapper> productMapperProvider) {
    return new ProductDetailsFragment_MembersInjector(
        appProvider,
        dataProvider,
        configProvider,
        presenterProvider,
        helperProvider,
        detailPresenterProvider,
        skuNoteMapperProvider,
        productMapperProvider);
  }

  @Override
  public void injectMembers(ProductDetailsFragment instance) {
    // The null check comes first, so a rejected call sets no field.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseTrackingFragmentMembersInjector.injectAccountManager(instance, appProvider);
    BaseTrackingFragmentMembersInjector.injectActivityNavigator(instance, dataProvider);
    BaseTrackingFragmentMembersInjector.injectLoginInterceptor(instance, configProvider);
    instance.presenter = presenterProvider.get();
    // appProvider also supplied the base AccountManager above; tracker gets the result of a
    // separate get() call.
    instance.tracker = appProvider.get();
    instance.sessionUtils = helperProvider.get();
    // Detail-page fields are set after all base fields.
    instance.detailPresenter = detailPresenterProvider.get();
    instance.skuMapper = skuNoteMapperProvider.get();
    instance.productMapper = productMapperProvider.get();
    // dataProvider is read twice, once for the base ActivityNavigator and once for navigator;
    // whether both hold one object depends on the provider's scope.
    instance.navigator = dataProvider.get();
  }
}
