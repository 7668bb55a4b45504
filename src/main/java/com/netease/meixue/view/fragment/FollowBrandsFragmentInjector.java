/*
 * Injects a FollowBrandsFragment from six javax.inject providers, implementing Dagger's
 * MembersInjector contract. injectMembers first sets the account, navigator and login-interceptor
 * fields declared on BaseTrackingFragment. It then sets the fragment's adapter, its
 * BrandListPresenter and an RxBus taken from settingsProvider. The providers never change after
 * construction, and each injection calls get() on all of them.
 */
package com.netease.meixue.view.fragment;

import com.netease.meixue.AccountManager;
import com.netease.meixue.adapter.FollowBrandsAdapter;
import com.netease.meixue.handler.ActivityNavigator;
import com.netease.meixue.presenter.BrandListPresenter;
import com.netease.meixue.utils.LoginInterceptor;
import com.netease.meixue.utils.RxBus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FollowBrandsFragmentInjector implements MembersInjector<FollowBrandsFragment> {
  private final Provider<AccountManager> baseProvider;

  private final Provider<ActivityNavigator> appDataProvider;

  private final Provider<LoginInterceptor> utilsProvider;

  private final Provider<FollowBrandsAdapter> adapterProvider;

  private final Provider<BrandListPresenter> presenterProvider;

  private final Provider<RxBus> settingsProvider;

  /**
   * Adapter comes before presenter in this parameter list, and each value is stored in the
   * same-named field. The asserts only catch a null when assertions are enabled.
   */
  public FollowBrandsFragmentInjector(Provider<AccountManager> baseProvider, Provider<ActivityNavigator> appDataProvider, Provider<LoginInterceptor> utilsProvider, Provider<FollowBrandsAdapter> adapterProvider, Provider<BrandListPresenter> presenterProvider, Provider<RxBus> settingsProvider) {
    assert baseProvider != null;
    this.baseProvider = baseProvider;
    assert appDataProvider != null;
    this.appDataProvider = appDataProvider;
    assert utilsProvider != null;
    this.utilsProvider = utilsProvider;
    assert adapterProvider != null;
    this.adapterProvider = adapterProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
  }

  /**
   * Static factory that forwards to the constructor with the same argument order.
   */
  public static MembersInjector<FollowBrandsFragment> create(Provider<AccountManager> baseProvider, Provider<ActivityNavigator> appDataProvider, Provider<LoginInterceptor> utilsProvider, Provider<FollowBrandsAdapter> adapterProvider, Provider<BrandListPresenter> presenterProvider, Provider<RxBus> settingsProvider) {
    return new FollowBrandsFragmentInjector(baseProvider, appDataProvider, utilsProvider, adapterProvider, presenterProvider, settingsProvider);
  }

  /**
   * Writes through the BaseTrackingFragment cast bind to that class's field declarations. The
   * three fragment fields are set afterwards.
   */
  @Override
  public void injectMembers(FollowBrandsFragment instance) {
    // A null fragment throws a NullPointerException before any get() call.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    ((BaseTrackingFragment) instance).appComponent = baseProvider.get();
    ((BaseTrackingFragment) instance).userRepository = appDataProvider.get();
    ((BaseTrackingFragment) instance).utilsHelper = utilsProvider.get();
    // The FollowBrandsAdapter is assigned first, then the presenter.
    instance.adapter = adapterProvider.get();
    instance.presenter = presenterProvider.get();
    // The RxBus from settingsProvider is stored as rxBus.
    instance.rxBus = settingsProvider.get();
  }
}
