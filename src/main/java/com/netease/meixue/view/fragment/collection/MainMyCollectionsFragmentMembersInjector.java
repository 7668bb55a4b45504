/*
 * Injects a MainMyCollectionsFragment from six Providers kept since construction. Three go to
 * BaseTrackingFragmentMembersInjector for the base-class fields. The presenter, loginChecker and
 * rxBus fields are then set from the other three, which are the fields the fragment uses from
 * onCreate onward.
 */
package com.netease.meixue.view.fragment.collection;

import com.netease.meixue.AccountManager;
import com.netease.meixue.handler.ActivityNavigator;
import com.netease.meixue.login.LoginChecker;
import com.netease.meixue.presenter.CollectionsPresenter;
import com.netease.meixue.utils.LoginInterceptor;
import com.netease.meixue.utils.RxBus;
import com.netease.meixue.view.fragment.BaseTrackingFragmentMembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainMyCollectionsFragmentMembersInjector implements MembersInjector<MainMyCollectionsFragment> {
  private final Provider<AccountManager> appProvider;

  private final Provider<ActivityNavigator> navigatorProvider;

  private final Provider<LoginInterceptor> loginInterceptorProvider;

  private final Provider<CollectionsPresenter> collectionsPresenterProvider;

  private final Provider<LoginChecker> loginCheckerProvider;

  private final Provider<RxBus> rxBusProvider;

  public MainMyCollectionsFragmentMembersInjector(
      Provider<AccountManager> appProvider,
      Provider<ActivityNavigator> navigatorProvider,
      Provider<LoginInterceptor> loginInterceptorProvider,
      Provider<CollectionsPresenter> collectionsPresenterProvider,
      Provider<LoginChecker> loginCheckerProvider,
      Provider<RxBus> rxBusProvider) {  
    // These checks apply only with assertions enabled; otherwise a null Provider is kept
    // unchanged.
    assert appProvider != null;
    this.appProvider = appProvider;  
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;  
    assert loginInterceptorProvider != null;
    this.loginInterceptorProvider = loginInterceptorProvider;  
    assert collectionsPresenterProvider != null;
    this.collectionsPresenterProvider = collectionsPresenterProvider;  
    assert loginCheckerProvider != null;
    this.loginCheckerProvider = loginCheckerProvider;  
    assert rxBusProvider != null;
    this.rxBusProvider = rxBusProvider;
  }

  /**
   * Same argument order as the constructor. Both the LoginChecker and the RxBus come from here,
   * and the fragment relies on both from onCreate onward.
   */
  public static MembersInjector<MainMyCollectionsFragment> create(
      Provider<AccountManager> appProvider,
      Provider<ActivityNavigator> navigatorProvider,
      Provider<LoginInterceptor> loginInterceptorProvider,
      Provider<CollectionsPresenter> collectionsPresenterProvider,
      Provider<LoginChecker> loginCheckerProvider,
      Provider<RxBus> rxBusProvider) {  
      return new MainMyCollectionsFragmentMembersInjector(appProvider, navigatorProvider, loginInterceptorProvider, collectionsPresenterProvider, loginCheckerProvider, rxBusProvider);
  }

  @Override
  public void injectMembers(MainMyCollectionsFragment instance) {  
    // A null target fails before any Provider is read.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base fields receive Provider objects, not values, while the fragment's own fields below
    // call get() once each per injection.
    BaseTrackingFragmentMembersInjector.injectAccountManager(instance, appProvider);
    BaseTrackingFragmentMembersInjector.injectActivityNavigator(instance, navigatorProvider);
    BaseTrackingFragmentMembersInjector.injectLoginInterceptor(instance, loginInterceptorProvider);
    // Each get() runs on every injection, so whether fragments share a presenter, checker or bus
    // depends on each Provider's scope.
    instance.presenter = collectionsPresenterProvider.get();
    instance.loginChecker = loginCheckerProvider.get();
    instance.rxBus = rxBusProvider.get();
  }
}
