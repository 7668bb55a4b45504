/*
 * Fills a ShippingAddressManagerFragment's injected fields from four Providers. Three of them are
 * handed to BaseTrackingFragmentMembersInjector, which sets the inherited fields from an
 * AccountManager, an ActivityNavigator and a LoginInterceptor. The fourth fills presenter
 * directly. Every injectMembers call asks each provider again, so the providers' own scoping
 * decides whether instances are shared between fragments.
 */
package com.netease.meixue.address;

import com.netease.meixue.AccountManager;
import com.netease.meixue.handler.ActivityNavigator;
import com.netease.meixue.utils.LoginInterceptor;
import com.netease.meixue.view.fragment.BaseTrackingFragmentMembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShippingAddressManagerFragment_MembersInjector implements MembersInjector<ShippingAddressManagerFragment> {
  /**
   * Supplies the AccountManager, which goes to injectAppComponent.
   */
  private final Provider<AccountManager> appProvider;

  /**
   * Supplies the ActivityNavigator, which goes to injectUserRepository.
   */
  private final Provider<ActivityNavigator> cacheProvider;

  /**
   * Supplies the LoginInterceptor, which goes to injectUtilsHelper.
   */
  private final Provider<LoginInterceptor> utilsProvider;

  private final Provider<ShippingAddressPresenter> presenterProvider;

  public ShippingAddressManagerFragment_MembersInjector(Provider<AccountManager> appProvider, Provider<ActivityNavigator> cacheProvider, Provider<LoginInterceptor> utilsProvider, Provider<ShippingAddressPresenter> presenterProvider) {  
    // These asserts only run when Java assertions are enabled; otherwise a null provider only
    // shows up when injectMembers calls it.
    assert appProvider != null;
    this.appProvider = appProvider;
    assert cacheProvider != null;
    this.cacheProvider = cacheProvider;
    assert utilsProvider != null;
    this.utilsProvider = utilsProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ShippingAddressManagerFragment> create(Provider<AccountManager> appProvider, Provider<ActivityNavigator> cacheProvider, Provider<LoginInterceptor> utilsProvider, Provider<ShippingAddressPresenter> presenterProvider) {  
      return new ShippingAddressManagerFragment_MembersInjector(appProvider, cacheProvider, utilsProvider, presenterProvider);
  }

  @Override
  public void injectMembers(ShippingAddressManagerFragment instance) {  
    // A null fragment is rejected before any provider is asked for a value.
    if (instance == null) {  
      throw new NullPointerException("Cannot inject members into a null reference");  
    }  
    BaseTrackingFragmentMembersInjector.injectAppComponent(instance, appProvider);
    BaseTrackingFragmentMembersInjector.injectUserRepository(instance, cacheProvider);
    BaseTrackingFragmentMembersInjector.injectUtilsHelper(instance, utilsProvider);
    // presenter is set last; the fragment's onCreate reads it, so this has to complete in onAttach
    // first.
    instance.presenter = presenterProvider.get();  
  }
}
