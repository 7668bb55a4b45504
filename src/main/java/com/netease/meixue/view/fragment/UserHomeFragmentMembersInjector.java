/*
 * Injects a UserHomeFragment: first the three BaseTrackingFragment fields, then its own presenter,
 * accountManager and rxBus. Five providers are fixed at construction. The AccountManager provider
 * is read twice, once for the inherited appComponent and once for the subclass's accountManager.
 */
package com.netease.meixue.view.fragment;

import com.netease.meixue.AccountManager;
import com.netease.meixue.handler.ActivityNavigator;
import com.netease.meixue.presenter.UserProfilePresenter;
import com.netease.meixue.utils.LoginInterceptor;
import com.netease.meixue.utils.RxBus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserHomeFragmentMembersInjector
    implements MembersInjector<UserHomeFragment> {
  private final Provider<AccountManager> accountManagerProvider;

  private final Provider<ActivityNavigator> activityNavigatorProvider;

  private final Provider<LoginInterceptor> loginInterceptorProvider;

  private final Provider<UserProfilePresenter> userProfilePresenterProvider;

  private final Provider<RxBus> rxBusProvider;

  public UserHomeFragmentMembersInjector(
      Provider<AccountManager> accountManagerProvider,
      Provider<ActivityNavigator> activityNavigatorProvider,
      Provider<LoginInterceptor> loginInterceptorProvider,
      Provider<UserProfilePresenter> userProfilePresenterProvider,
      Provider<RxBus> rxBusProvider) {  
    // The asserts run only with assertions enabled, so in normal runs a null provider is stored
    // and fails at its first get().
    assert accountManagerProvider != null;
    this.accountManagerProvider = accountManagerProvider;
    assert activityNavigatorProvider != null;
    this.activityNavigatorProvider = activityNavigatorProvider;    
    assert loginInterceptorProvider != null;
    this.loginInterceptorProvider = loginInterceptorProvider;    
    assert userProfilePresenterProvider != null;
    this.userProfilePresenterProvider = userProfilePresenterProvider;    
    assert rxBusProvider != null;
    this.rxBusProvider = rxBusProvider;
  }

  public static MembersInjector<UserHomeFragment> create(
      Provider<AccountManager> accountManagerProvider,
      Provider<ActivityNavigator> activityNavigatorProvider,
      Provider<LoginInterceptor> loginInterceptorProvider,
      Provider<UserProfilePresenter> userProfilePresenterProvider,
      Provider<RxBus> rxBusProvider) {
    return new UserHomeFragmentMembersInjector(
        accountManagerProvider, activityNavigatorProvider, loginInterceptorProvider, userProfilePresenterProvider, rxBusProvider);
  }

  @Override
  public void injectMembers(UserHomeFragment instance) {
    if (instance == null) {
      // A null fragment is rejected before any provider is read.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.appComponent = accountManagerProvider.get();
    instance.userRepository = activityNavigatorProvider.get();
    instance.utilsHelper = loginInterceptorProvider.get();
    instance.presenter = userProfilePresenterProvider.get();
    // The second get() on accountManagerProvider means appComponent and accountManager refer to
    // the same AccountManager only if that provider returns one shared instance.
    instance.accountManager = accountManagerProvider.get();
    // rxBus is set last; as with every field here, one get() per injection decides which RxBus the
    // fragment receives.
    instance.rxBus = rxBusProvider.get();
  }
}
