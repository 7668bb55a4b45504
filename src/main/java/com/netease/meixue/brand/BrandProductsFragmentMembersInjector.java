/*
 * Dagger members injector for BrandProductsFragment. It fills the fields that BaseTrackingFragment
 * declares through that class's static injector helpers, then sets the fragment's own presenter.
 * The static create method and the constructor take the same four providers, and injectMembers
 * reads them each time it is called.
 */
package com.netease.meixue.brand;

import com.netease.meixue.AccountManager;
import com.netease.meixue.handler.ActivityNavigator;
import com.netease.meixue.utils.LoginInterceptor;
import com.netease.meixue.view.fragment.BaseTrackingFragmentMembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BrandProductsFragmentMembersInjector implements MembersInjector<BrandProductsFragment> {
  /**
   * Supplies the AccountManager despite the field name.
   */
  private final Provider<AccountManager> apiClientProvider;

  /**
   * Supplies the ActivityNavigator.
   */
  private final Provider<ActivityNavigator> dataRepositoryProvider;

  /**
   * Supplies the LoginInterceptor.
   */
  private final Provider<LoginInterceptor> preferencesProvider;

  private final Provider<BrandProductsPresenter> presenterProvider;

  public BrandProductsFragmentMembersInjector(Provider<AccountManager> apiClientProvider, Provider<ActivityNavigator> dataRepositoryProvider, Provider<LoginInterceptor> preferencesProvider, Provider<BrandProductsPresenter> presenterProvider) {
    // These null checks run only when Java assertions are enabled.
    assert apiClientProvider != null;
    this.apiClientProvider = apiClientProvider;
    assert dataRepositoryProvider != null;
    this.dataRepositoryProvider = dataRepositoryProvider;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<BrandProductsFragment> create(Provider<AccountManager> apiClientProvider, Provider<ActivityNavigator> dataRepositoryProvider, Provider<LoginInterceptor> preferencesProvider, Provider<BrandProductsPresenter> presenterProvider) {
      return new BrandProductsFragmentMembersInjector(apiClientProvider, dataRepositoryProvider, preferencesProvider, presenterProvider);
  }

  @Override
  public void injectMembers(BrandProductsFragment instance) {
    if (instance == null) {
      // Rejects null before any field is touched, so a failed call leaves nothing half-injected.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseTrackingFragmentMembersInjector.injectAccountManager(instance, apiClientProvider);
    BaseTrackingFragmentMembersInjector.injectNavigator(instance, dataRepositoryProvider);
    BaseTrackingFragmentMembersInjector.injectLoginInterceptor(instance, preferencesProvider);
    // Calls get() on each injection; whether every fragment gets a fresh presenter depends on how
    // the presenter is bound.
    instance.presenter = presenterProvider.get();
  }
}
