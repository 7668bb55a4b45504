/*
 * Injects six dependencies into a DynamicDetailFragment as a Dagger MembersInjector built from
 * javax.inject providers. injectMembers first fills the three tracking fields declared on
 * BaseTrackingFragment from the account, navigator and login-interceptor providers. It then sets
 * the fragment's presenter, adapter, accountManager and eventBus. The AccountManager provider is
 * read twice per injection: once for appComponent and once for accountManager.
 */
package com.netease.meixue.view.fragment;

import com.netease.meixue.AccountManager;
import com.netease.meixue.adapter.DynamicAdapter;
import com.netease.meixue.handler.ActivityNavigator;
import com.netease.meixue.presenter.ActivityDetailPresenter;
import com.netease.meixue.utils.LoginInterceptor;
import com.netease.meixue.utils.RxBus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DynamicDetailFragmentInjector implements MembersInjector<DynamicDetailFragment> {
  private final Provider<AccountManager> baseProvider;

  private final Provider<ActivityNavigator> appDataProvider;

  private final Provider<LoginInterceptor> utilsProvider;

  private final Provider<ActivityDetailPresenter> helperProvider;

  private final Provider<DynamicAdapter> adapterProvider;

  private final Provider<RxBus> settingsProvider;

  /**
   * Each assert is checked only when assertions are enabled. A null provider that gets past it
   * surfaces as a NullPointerException on the first injectMembers call.
   */
  public DynamicDetailFragmentInjector(Provider<AccountManager> baseProvider, Provider<ActivityNavigator> appDataProvider, Provider<LoginInterceptor> utilsProvider, Provider<ActivityDetailPresenter> helperProvider, Provider<DynamicAdapter> adapterProvider, Provider<RxBus> settingsProvider) {
    assert baseProvider != null;
    this.baseProvider = baseProvider;
    assert appDataProvider != null;
    this.appDataProvider = appDataProvider;
    assert utilsProvider != null;
    this.utilsProvider = utilsProvider;
    assert helperProvider != null;
    this.helperProvider = helperProvider;
    assert adapterProvider != null;
    this.adapterProvider = adapterProvider;
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
  }

  /**
   * Factory equivalent of the constructor. Keep the six arguments in this order, because each one
   * is stored in the field of the same name.
   */
  public static MembersInjector<DynamicDetailFragment> create(Provider<AccountManager> baseProvider, Provider<ActivityNavigator> appDataProvider, Provider<LoginInterceptor> utilsProvider, Provider<ActivityDetailPresenter> helperProvider, Provider<DynamicAdapter> adapterProvider, Provider<RxBus> settingsProvider) {
    return new DynamicDetailFragmentInjector(baseProvider, appDataProvider, utilsProvider, helperProvider, adapterProvider, settingsProvider);
  }

  @Override
  public void injectMembers(DynamicDetailFragment instance) {
    // A null target is rejected before any provider's get() is called, so no dependency is created
    // for it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    ((BaseTrackingFragment) instance).appComponent = baseProvider.get();
    ((BaseTrackingFragment) instance).userRepository = appDataProvider.get();
    ((BaseTrackingFragment) instance).utilsHelper = utilsProvider.get();
    instance.presenter = helperProvider.get();
    instance.adapter = adapterProvider.get();
    // This is a second get() on baseProvider. Whether accountManager receives the same object as
    // appComponent depends on how that provider is bound.
    instance.accountManager = baseProvider.get();
    // The RxBus from settingsProvider becomes the fragment's eventBus.
    instance.eventBus = settingsProvider.get();
  }
}
