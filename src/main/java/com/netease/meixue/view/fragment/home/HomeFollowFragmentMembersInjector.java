/*
 * Dagger members injector for HomeFollowFragment, built from six providers. injectMembers first
 * passes the account manager, navigator and login interceptor providers to
 * BaseTrackingFragmentMembersInjector, then sets presenter, adapter, accountHelper and
 * loginManager on the fragment. create only forwards its arguments to the constructor.
 */
package com.netease.meixue.view.fragment.home;

import com.netease.meixue.AccountManager;
import com.netease.meixue.adapter.HomeFollowAdapter;
import com.netease.meixue.handler.ActivityNavigator;
import com.netease.meixue.presenter.HomeFollowPresenter;
import com.netease.meixue.utils.LoginInterceptor;
import com.netease.meixue.utils.RxBus;
import com.netease.meixue.view.fragment.BaseTrackingFragmentMembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeFollowFragmentMembersInjector implements MembersInjector<HomeFollowFragment> {
  private final Provider<AccountManager> appProvider;
  private final Provider<ActivityNavigator> sessionProvider;
  private final Provider<LoginInterceptor> toolsProvider;
  private final Provider<HomeFollowPresenter> followPresenterProvider;
  private final Provider<HomeFollowAdapter> adapterProvider;
  private final Provider<RxBus> rxBusProvider;

  public HomeFollowFragmentMembersInjector(
      Provider<AccountManager> appProvider, Provider<ActivityNavigator> sessionProvider,
      Provider<LoginInterceptor> toolsProvider, Provider<HomeFollowPresenter> followPresenterProvider,
      Provider<HomeFollowAdapter> adapterProvider, Provider<RxBus> rxBusProvider) {
    // These null checks run only when Java assertions are enabled; otherwise a null provider is
    // stored and fails later, when injectMembers calls it.
    assert appProvider != null;
    this.appProvider = appProvider;
    assert sessionProvider != null;
    this.sessionProvider = sessionProvider;
    assert toolsProvider != null;
    this.toolsProvider = toolsProvider;
    assert followPresenterProvider != null;
    this.followPresenterProvider = followPresenterProvider;
    assert adapterProvider != null;
    this.adapterProvider = adapterProvider;
    assert rxBusProvider != null;
    this.rxBusProvider = rxBusProvider;
  }

  public static MembersInjector<HomeFollowFragment> create(
      Provider<AccountManager> appProvider, Provider<ActivityNavigator> sessionProvider,
      Provider<LoginInterceptor> toolsProvider, Provider<HomeFollowPresenter> followPresenterProvider,
      Provider<HomeFollowAdapter> adapterProvider, Provider<RxBus> rxBusProvider) {
    return new HomeFollowFragmentMembersInjector(
        appProvider, sessionProvider, toolsProvider, followPresenterProvider, adapterProvider, rxBusProvider);
  }

  @Override
  public void injectMembers(HomeFollowFragment instance) {
    // A null fragment is rejected before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseTrackingFragmentMembersInjector.injectAccountManager(instance, appProvider);
    BaseTrackingFragmentMembersInjector.injectNavigator(instance, sessionProvider);
    BaseTrackingFragmentMembersInjector.injectLoginInterceptor(instance, toolsProvider);
    instance.presenter = followPresenterProvider.get();
    instance.adapter = adapterProvider.get();
    // The field named accountHelper takes the RxBus value, and loginManager takes a separate get()
    // from appProvider, the same provider the base injector also received above.
    instance.accountHelper = rxBusProvider.get();
    instance.loginManager = appProvider.get();
  }
}
