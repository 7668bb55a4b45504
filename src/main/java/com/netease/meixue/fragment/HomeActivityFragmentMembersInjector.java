/*
 * Injects a HomeActivityFragment, the second home tab built by HomePagerAdapter. The three base
 * tracking fields are set through BaseTrackingFragmentMembersInjector. After that, two subclass
 * fields are filled: presenter with a HotActivityPresenter and eventBus with an RxBus. The five
 * providers are stored at construction, and each is asked exactly once per injectMembers call.
 */
package com.netease.meixue.fragment;

import com.netease.meixue.AccountManager;
import com.netease.meixue.handler.ActivityNavigator;
import com.netease.meixue.presenter.HotActivityPresenter;
import com.netease.meixue.utils.LoginInterceptor;
import com.netease.meixue.utils.RxBus;
import com.netease.meixue.view.fragment.BaseTrackingFragmentMembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeActivityFragmentMembersInjector implements MembersInjector<HomeActivityFragment> {
  private final Provider<AccountManager> appProvider;

  private final Provider<ActivityNavigator> presenterProvider;

  private final Provider<LoginInterceptor> storeProvider;

  private final Provider<HotActivityPresenter> repositoryProvider;

  private final Provider<RxBus> trackerProvider;

  public HomeActivityFragmentMembersInjector(
      Provider<AccountManager> appProvider,
      Provider<ActivityNavigator> presenterProvider,
      Provider<LoginInterceptor> storeProvider,
      Provider<HotActivityPresenter> repositoryProvider,
      Provider<RxBus> trackerProvider) {  
    // These asserts only run with assertions enabled. With them off, a null provider is accepted
    // here and throws later when injectMembers calls get() on it.
    assert appProvider != null;
    this.appProvider = appProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert storeProvider != null;
    this.storeProvider = storeProvider;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert trackerProvider != null;
    this.trackerProvider = trackerProvider;
  }

  public static MembersInjector<HomeActivityFragment> create(
      Provider<AccountManager> appProvider,
      Provider<ActivityNavigator> presenterProvider,
      Provider<LoginInterceptor> storeProvider,
      Provider<HotActivityPresenter> repositoryProvider,
      Provider<RxBus> trackerProvider) {
      // Static factory that passes the five providers straight to the constructor in the same
      // order.
      return new HomeActivityFragmentMembersInjector(appProvider, presenterProvider, storeProvider, repositoryProvider, trackerProvider);
  }

  @Override
  public void injectMembers(HomeActivityFragment instance) {
    // A null target is rejected before any provider is asked.
    if (instance == null)
    {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseTrackingFragmentMembersInjector.injectAccountManager(instance, appProvider);
    BaseTrackingFragmentMembersInjector.injectActivityNavigator(instance, presenterProvider);
    BaseTrackingFragmentMembersInjector.injectLoginInterceptor(instance, storeProvider);
    // The presenter and eventBus fields are filled after the base fields, each from its own
    // provider.
    instance.presenter = repositoryProvider.get();
    instance.eventBus = trackerProvider.get();
  }
}
