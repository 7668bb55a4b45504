/*
 * Dagger members injector for ProductBaseFragment. injectMembers fills the three
 * BaseTrackingFragment fields through that class's static helpers, then this class's presenter,
 * tracker and sessionUtils, each from its own Provider.get() call. appProvider feeds both the base
 * AccountManager and tracker, so whether they are one object depends on the provider's scope.
 */
package com.netease.meixue.view.fragment.product;

import com.netease.meixue.AccountManager;
import com.netease.meixue.handler.ActivityNavigator;
import com.netease.meixue.presenter.CollectionPresenter2;
import com.netease.meixue.utils.LoginInterceptor;
import com.netease.meixue.utils.RxBus;
import com.netease.meixue.view.fragment.BaseTrackingFragmentMembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProductBaseFragment_MembersInjector implements MembersInjector<ProductBaseFragment> {
  private final Provider<AccountManager> appProvider;
  private final Provider<ActivityNavigator> dataProvider;
  private final Provider<LoginInterceptor> configProvider;
  private final Provider<CollectionPresenter2> presenterProvider;
  private final Provider<RxBus> helperProvider;

  public ProductBaseFragment_MembersInjector(
      Provider<AccountManager> appProvider,
      Provider<ActivityNavigator> dataProvider,
      Provider<LoginInterceptor> configProvider,
      Provider<CollectionPresenter2> presenterProvider,
      Provider<RxBus> helperProvider) {
    // These asserts run only when the JVM has assertions enabled; otherwise a null provider fails
    // later, at get().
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
  }

  public static MembersInjector<ProductBaseFragment> create(
      Provider<AccountManager> appProvider,
      Provider<ActivityNavigator> dataProvider,
      Provider<LoginInterceptor> configProvider,
      Provider<CollectionPresenter2> presenterProvider,
      Provider<RxBus> helperProvider) {
    return new ProductBaseFragment_MembersInjector(
        appProvider, dataProvider, configProvider, presenterProvider, helperProvider);
  }

  @Override
  public void injectMembers(ProductBaseFragment instance) {
    // The null check comes first, so a rejected call sets no field.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields are injected before this class's own fields.
    BaseTrackingFragmentMembersInjector.injectAccountManager(instance, appProvider);
    BaseTrackingFragmentMembersInjector.injectActivityNavigator(instance, dataProvider);
    BaseTrackingFragmentMembersInjector.injectLoginInterceptor(instance, configProvider);
    instance.presenter = presenterProvider.get();
    instance.tracker = appProvider.get();
    instance.sessionUtils = helperProvider.get();
  }

  /**
   * Each static helper sets one field; ProductDetailsFragment_MembersInjector assigns these fields
   * directly instead of calling them.
   */
  public static void injectPresenter(
      ProductBaseFragment instance, Provider<CollectionPresenter2> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectApp(ProductBaseFragment instance, Provider<AccountManager> appProvider) {
    instance.tracker = appProvider.get();
  }

  public static void injectHelper(ProductBaseFragment instance, Provider<RxBus> helperProvider) {
    instance.sessionUtils = helperProvider.get();
  }
}
