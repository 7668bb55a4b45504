/*
 * Injects a FansFragment from five javax.inject providers as a Dagger MembersInjector.
 * injectMembers writes the three BaseTrackingFragment fields through a cast, then sets the
 * fragment's presenter and adapter. It finishes by assigning appComponent again without the cast,
 * which calls the AccountManager provider a second time per injection.
 */
package com.netease.meixue.view.fragment;

import com.netease.meixue.AccountManager;
import com.netease.meixue.adapter.FansAdapter;
import com.netease.meixue.handler.ActivityNavigator;
import com.netease.meixue.presenter.UserListPresenter;
import com.netease.meixue.utils.LoginInterceptor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FansFragmentInjector implements MembersInjector<FansFragment> {
  private final Provider<AccountManager> baseProvider;

  private final Provider<ActivityNavigator> appDataProvider;

  private final Provider<LoginInterceptor> utilsProvider;

  private final Provider<UserListPresenter> presenterProvider;

  private final Provider<FansAdapter> adapterProvider;

  /**
   * The asserts guard against null providers only when assertions are enabled. Otherwise the null
   * surfaces during injection.
   */
  public FansFragmentInjector(Provider<AccountManager> baseProvider, Provider<ActivityNavigator> appDataProvider, Provider<LoginInterceptor> utilsProvider, Provider<UserListPresenter> presenterProvider, Provider<FansAdapter> adapterProvider) {
    assert baseProvider != null;
    this.baseProvider = baseProvider;
    assert appDataProvider != null;
    this.appDataProvider = appDataProvider;
    assert utilsProvider != null;
    this.utilsProvider = utilsProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert adapterProvider != null;
    this.adapterProvider = adapterProvider;
  }

  /**
   * Static factory mirroring the constructor argument for argument.
   */
  public static MembersInjector<FansFragment> create(Provider<AccountManager> baseProvider, Provider<ActivityNavigator> appDataProvider, Provider<LoginInterceptor> utilsProvider, Provider<UserListPresenter> presenterProvider, Provider<FansAdapter> adapterProvider) {
    return new FansFragmentInjector(baseProvider, appDataProvider, utilsProvider, presenterProvider, adapterProvider);
  }

  /**
   * The cast on the first three writes makes Java bind them to the fields declared on
   * BaseTrackingFragment, whatever FansFragment itself declares.
   */
  @Override
  public void injectMembers(FansFragment instance) {
    // A null fragment is rejected with a NullPointerException before any provider is read.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    ((BaseTrackingFragment) instance).appComponent = baseProvider.get();
    ((BaseTrackingFragment) instance).userRepository = appDataProvider.get();
    ((BaseTrackingFragment) instance).utilsHelper = utilsProvider.get();
    instance.presenter = presenterProvider.get();
    instance.adapter = adapterProvider.get();
    // This write goes through FansFragment's static type with a second get(). If FansFragment
    // declares its own appComponent, this fills that field. Otherwise it replaces the value just
    // written through the cast.
    instance.appComponent = baseProvider.get();
  }
}
