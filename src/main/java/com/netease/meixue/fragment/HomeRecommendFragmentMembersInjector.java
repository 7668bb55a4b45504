/*
 * Injects a HomeRecommendFragment. The AccountManager, ActivityNavigator and LoginInterceptor base
 * fields are set through BaseTrackingFragmentMembersInjector. Then eventBus gets an RxBus and
 * recommendPresenter gets a HomeRecommendPresenter. Both of those are used by the fragment: the
 * presenter is bound in onCreate right after injection, and the event bus carries refresh notices
 * and subscriptions. The providers are kept from construction, and each is asked once per call.
 */
package com.netease.meixue.fragment;

import com.netease.meixue.AccountManager;
import com.netease.meixue.handler.ActivityNavigator;
import com.netease.meixue.presenter.HomeRecommendPresenter;
import com.netease.meixue.utils.LoginInterceptor;
import com.netease.meixue.utils.RxBus;
import com.netease.meixue.view.fragment.BaseTrackingFragmentMembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeRecommendFragmentMembersInjector implements MembersInjector<HomeRecommendFragment> {
  private final Provider<AccountManager> appProvider;

  private final Provider<ActivityNavigator> presenterProvider;

  private final Provider<LoginInterceptor> storeProvider;

  private final Provider<RxBus> trackerProvider;

  private final Provider<HomeRecommendPresenter> repositoryProvider;

  public HomeRecommendFragmentMembersInjector(
      Provider<AccountManager> appProvider,
      Provider<ActivityNavigator> presenterProvider,
      Provider<LoginInterceptor> storeProvider,
      Provider<RxBus> trackerProvider,
      Provider<HomeRecommendPresenter> repositoryProvider) {  
    // These checks run only with assertions enabled. Otherwise a null provider fails later, at
    // injection.
    assert appProvider != null;
    this.appProvider = appProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert storeProvider != null;
    this.storeProvider = storeProvider;
    // Unlike the HomeActivityFragment injector, the RxBus provider comes before the presenter
    // provider in this constructor and in create.
    assert trackerProvider != null;
    this.trackerProvider = trackerProvider;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<HomeRecommendFragment> create(
      Provider<AccountManager> appProvider,
      Provider<ActivityNavigator> presenterProvider,
      Provider<LoginInterceptor> storeProvider,
      Provider<RxBus> trackerProvider,
      Provider<HomeRecommendPresenter> repositoryProvider) {
      // Forwards the providers in the same order as the constructor.
      return new HomeRecommendFragmentMembersInjector(appProvider, presenterProvider, storeProvider, trackerProvider, repositoryProvider);
  }

  @Override
  public void injectMembers(HomeRecommendFragment instance) {
    // A null fragment is rejected before any provider is asked.
    if (instance == null)
    {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseTrackingFragmentMembersInjector.injectAccountManager(instance, appProvider);
    BaseTrackingFragmentMembersInjector.injectActivityNavigator(instance, presenterProvider);
    BaseTrackingFragmentMembersInjector.injectLoginInterceptor(instance, storeProvider);
    instance.eventBus = trackerProvider.get();
    // recommendPresenter must be non-null before the fragment's onCreate calls bindPresenter with
    // it.
    instance.recommendPresenter = repositoryProvider.get();
  }
}
