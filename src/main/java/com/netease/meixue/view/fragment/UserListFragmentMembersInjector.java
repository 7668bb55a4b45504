/*
 * Injects a UserListFragment: the three inherited BaseTrackingFragment fields, then mPresenter
 * from a UserListPresenter4 provider and mAdapter from a UsersAdapter provider. The five providers
 * are stored once at construction. injectMembers reads each of them once per call and assigns the
 * results directly.
 */
package com.netease.meixue.view.fragment;

import com.netease.meixue.AccountManager;
import com.netease.meixue.adapter.UsersAdapter;
import com.netease.meixue.handler.ActivityNavigator;
import com.netease.meixue.presenter.UserListPresenter4;
import com.netease.meixue.utils.LoginInterceptor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserListFragmentMembersInjector
    implements MembersInjector<UserListFragment> {
  private final Provider<AccountManager> accountManagerProvider;

  private final Provider<ActivityNavigator> activityNavigatorProvider;

  private final Provider<LoginInterceptor> loginInterceptorProvider;

  private final Provider<UserListPresenter4> userListPresenterProvider;

  private final Provider<UsersAdapter> usersAdapterProvider;

  public UserListFragmentMembersInjector(
      Provider<AccountManager> accountManagerProvider,
      Provider<ActivityNavigator> activityNavigatorProvider,
      Provider<LoginInterceptor> loginInterceptorProvider,
      Provider<UserListPresenter4> userListPresenterProvider,
      Provider<UsersAdapter> usersAdapterProvider) {  
    // The null checks apply only when assertions are enabled.
    assert accountManagerProvider != null;
    this.accountManagerProvider = accountManagerProvider;
    assert activityNavigatorProvider != null;
    this.activityNavigatorProvider = activityNavigatorProvider;    
    assert loginInterceptorProvider != null;
    this.loginInterceptorProvider = loginInterceptorProvider;    
    assert userListPresenterProvider != null;
    this.userListPresenterProvider = userListPresenterProvider;    
    assert usersAdapterProvider != null;
    this.usersAdapterProvider = usersAdapterProvider;
  }

  /**
   * Builds a new injector from the same five providers, in the constructor's order.
   */
  public static MembersInjector<UserListFragment> create(
      Provider<AccountManager> accountManagerProvider,
      Provider<ActivityNavigator> activityNavigatorProvider,
      Provider<LoginInterceptor> loginInterceptorProvider,
      Provider<UserListPresenter4> userListPresenterProvider,
      Provider<UsersAdapter> usersAdapterProvider) {
    return new UserListFragmentMembersInjector(
        accountManagerProvider, activityNavigatorProvider, loginInterceptorProvider, userListPresenterProvider, usersAdapterProvider);
  }

  @Override
  public void injectMembers(UserListFragment instance) {
    if (instance == null) {
      // Fails with a NullPointerException before any field is written.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.appComponent = accountManagerProvider.get();
    instance.userRepository = activityNavigatorProvider.get();
    instance.utilsHelper = loginInterceptorProvider.get();
    // mPresenter and mAdapter come from separate providers, and the injector makes no link between
    // them; whether they share state depends only on what those providers return.
    instance.mPresenter = userListPresenterProvider.get();
    instance.mAdapter = usersAdapterProvider.get();
  }
}
