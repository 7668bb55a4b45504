/*
 * Injects a HomeEntryFragment. The AccountManager, ActivityNavigator and LoginInterceptor base
 * fields are set through the BaseTrackingFragmentMembersInjector helpers, and then the presenter
 * field gets a HomeFramePresenter from repositoryProvider. The providers are fixed at
 * construction, and injectMembers asks each one once for every fragment it injects.
 */
package com.netease.meixue.fragment;

import com.netease.meixue.AccountManager;
import com.netease.meixue.handler.ActivityNavigator;
import com.netease.meixue.presenter.HomeFramePresenter;
import com.netease.meixue.utils.LoginInterceptor;
import com.netease.meixue.view.fragment.BaseTrackingFragmentMembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeEntryFragmentMembersInjector implements MembersInjector<HomeEntryFragment> {
  private final Provider<AccountManager> appProvider;

  private final Provider<ActivityNavigator> presenterProvider;

  private final Provider<LoginInterceptor> storeProvider;

  private final Provider<HomeFramePresenter> repositoryProvider;

  public HomeEntryFragmentMembersInjector(
      Provider<AccountManager> appProvider,
      Provider<ActivityNavigator> presenterProvider,
      Provider<LoginInterceptor> storeProvider,
      Provider<HomeFramePresenter> repositoryProvider) {  
    // Assertions guard against null providers only when enabled. Otherwise the failure moves to
    // the first injectMembers call.
    assert appProvider != null;
    this.appProvider = appProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert storeProvider != null;
    this.storeProvider = storeProvider;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<HomeEntryFragment> create(
      Provider<AccountManager> appProvider,
      Provider<ActivityNavigator> presenterProvider,
      Provider<LoginInterceptor> storeProvider,
      Provider<HomeFramePresenter> repositoryProvider) {
      // Forwards to the constructor unchanged.
      return new HomeEntryFragmentMembersInjector(appProvider, presenterProvider, storeProvider, repositoryProvider);
  }

  @Override
  public void injectMembers(HomeEntryFragment instance) {
    // A null target throws before any dependency is created.
    if (instance == null)
    {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseTrackingFragmentMembersInjector.injectAccountManager(instance, appProvider);
    BaseTrackingFragmentMembersInjector.injectActivityNavigator(instance, presenterProvider);
    BaseTrackingFragmentMembersInjector.injectLoginInterceptor(instance, storeProvider);
    // The subclass field is set last, after the shared base fields.
    instance.presenter = repositoryProvider.get();
  }
}
