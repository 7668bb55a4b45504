/*
 * Injects a UserVideoListFragment: the inherited appComponent, userRepository and utilsHelper
 * fields of BaseTrackingFragment, then its presenter from a UserVideoListPresenter provider. Four
 * providers are fixed at construction. injectMembers reads each once per call and assigns the
 * values directly, so this class must share the fragment's package.
 */
package com.netease.meixue.view.fragment;

import com.netease.meixue.AccountManager;
import com.netease.meixue.handler.ActivityNavigator;
import com.netease.meixue.presenter.UserVideoListPresenter;
import com.netease.meixue.utils.LoginInterceptor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserVideoListFragmentMembersInjector
    implements MembersInjector<UserVideoListFragment> {
  private final Provider<AccountManager> accountManagerProvider;

  private final Provider<ActivityNavigator> activityNavigatorProvider;

  private final Provider<LoginInterceptor> loginInterceptorProvider;

  private final Provider<UserVideoListPresenter> userVideoListPresenterProvider;

  public UserVideoListFragmentMembersInjector(
      Provider<AccountManager> accountManagerProvider,
      Provider<ActivityNavigator> activityNavigatorProvider,
      Provider<LoginInterceptor> loginInterceptorProvider,
      Provider<UserVideoListPresenter> userVideoListPresenterProvider) {  
    // These checks run only with assertions enabled; without them, a null provider fails at get()
    // during injection.
    assert accountManagerProvider != null;
    this.accountManagerProvider = accountManagerProvider;
    assert activityNavigatorProvider != null;
    this.activityNavigatorProvider = activityNavigatorProvider;    
    assert loginInterceptorProvider != null;
    this.loginInterceptorProvider = loginInterceptorProvider;    
    assert userVideoListPresenterProvider != null;
    this.userVideoListPresenterProvider = userVideoListPresenterProvider;
  }

  public static MembersInjector<UserVideoListFragment> create(
      Provider<AccountManager> accountManagerProvider,
      Provider<ActivityNavigator> activityNavigatorProvider,
      Provider<LoginInterceptor> loginInterceptorProvider,
      Provider<UserVideoListPresenter> userVideoListPresenterProvider) {
    // A static factory with the constructor's parameters and order; it returns a new injector each
    // time.
    return new UserVideoListFragmentMembersInjector(
        accountManagerProvider, activityNavigatorProvider, loginInterceptorProvider, userVideoListPresenterProvider);
  }

  @Override
  public void injectMembers(UserVideoListFragment instance) {
    if (instance == null) {
      // Throws before any assignment, so a null fragment never reaches the providers.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.appComponent = accountManagerProvider.get();
    instance.userRepository = activityNavigatorProvider.get();
    instance.utilsHelper = loginInterceptorProvider.get();
    // presenter is assigned last, after the base fields; a repeated injection overwrites it with
    // the provider's next value.
    instance.presenter = userVideoListPresenterProvider.get();
  }
}
