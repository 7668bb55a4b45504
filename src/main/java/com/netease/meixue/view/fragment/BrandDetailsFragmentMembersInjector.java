/*
 * Injects a BrandDetailsFragment with the three fields it inherits from BaseTrackingFragment plus
 * its own presenter and rxBus. The five providers are fixed at construction. Each injectMembers
 * call asks every provider for one get(), so whether two fragments share a BrandPresenter or an
 * RxBus depends on how those providers are scoped.
 */
package com.netease.meixue.view.fragment;

import com.netease.meixue.AccountManager;
import com.netease.meixue.brand.BrandPresenter;
import com.netease.meixue.handler.ActivityNavigator;
import com.netease.meixue.utils.LoginInterceptor;
import com.netease.meixue.utils.RxBus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BrandDetailsFragmentMembersInjector
    implements MembersInjector<BrandDetailsFragment> {
  private final Provider<AccountManager> accountManagerProvider;

  private final Provider<ActivityNavigator> activityNavigatorProvider;

  private final Provider<LoginInterceptor> loginInterceptorProvider;

  private final Provider<BrandPresenter> brandPresenterProvider;

  private final Provider<RxBus> rxBusProvider;

  public BrandDetailsFragmentMembersInjector(
      Provider<AccountManager> accountManagerProvider,
      Provider<ActivityNavigator> activityNavigatorProvider,
      Provider<LoginInterceptor> loginInterceptorProvider,
      Provider<BrandPresenter> brandPresenterProvider,
      Provider<RxBus> rxBusProvider) {  
    // The asserts only check anything when assertions are enabled; without them, a null provider
    // surfaces as a NullPointerException inside injectMembers.
    assert accountManagerProvider != null;
    this.accountManagerProvider = accountManagerProvider;
    assert activityNavigatorProvider != null;
    this.activityNavigatorProvider = activityNavigatorProvider;    
    assert loginInterceptorProvider != null;
    this.loginInterceptorProvider = loginInterceptorProvider;    
    assert brandPresenterProvider != null;
    this.brandPresenterProvider = brandPresenterProvider;    
    assert rxBusProvider != null;
    this.rxBusProvider = rxBusProvider;
  }

  /**
   * A static factory that just returns a new injector, with the arguments in the same order as the
   * constructor; it adds no caching.
   */
  public static MembersInjector<BrandDetailsFragment> create(
      Provider<AccountManager> accountManagerProvider,
      Provider<ActivityNavigator> activityNavigatorProvider,
      Provider<LoginInterceptor> loginInterceptorProvider,
      Provider<BrandPresenter> brandPresenterProvider,
      Provider<RxBus> rxBusProvider) {
    return new BrandDetailsFragmentMembersInjector(
        accountManagerProvider, activityNavigatorProvider, loginInterceptorProvider, brandPresenterProvider, rxBusProvider);
  }

  @Override
  public void injectMembers(BrandDetailsFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The inherited base fields are set first, then the subclass's own; each assignment replaces
    // whatever value the field already held.
    instance.appComponent = accountManagerProvider.get();
    instance.userRepository = activityNavigatorProvider.get();
    instance.utilsHelper = loginInterceptorProvider.get();
    instance.presenter = brandPresenterProvider.get();
    instance.rxBus = rxBusProvider.get();
  }
}
