/*
 * Injects a UserRepoListFragment with the three fields inherited from BaseTrackingFragment and its
 * presenter from a RepoPresenter provider. The providers are set once in the constructor.
 * injectMembers asks each of them for one value per call and writes it straight into the fragment.
 */
package com.netease.meixue.view.fragment;

import com.netease.meixue.AccountManager;
import com.netease.meixue.handler.ActivityNavigator;
import com.netease.meixue.presenter.RepoPresenter;
import com.netease.meixue.utils.LoginInterceptor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserRepoListFragmentMembersInjector
    implements MembersInjector<UserRepoListFragment> {
  private final Provider<AccountManager> accountManagerProvider;

  private final Provider<ActivityNavigator> activityNavigatorProvider;

  private final Provider<LoginInterceptor> loginInterceptorProvider;

  private final Provider<RepoPresenter> repoPresenterProvider;

  public UserRepoListFragmentMembersInjector(
      Provider<AccountManager> accountManagerProvider,
      Provider<ActivityNavigator> activityNavigatorProvider,
      Provider<LoginInterceptor> loginInterceptorProvider,
      Provider<RepoPresenter> repoPresenterProvider) {  
    // The asserts check for null providers only when assertions are enabled.
    assert accountManagerProvider != null;
    this.accountManagerProvider = accountManagerProvider;
    assert activityNavigatorProvider != null;
    this.activityNavigatorProvider = activityNavigatorProvider;    
    assert loginInterceptorProvider != null;
    this.loginInterceptorProvider = loginInterceptorProvider;    
    assert repoPresenterProvider != null;
    this.repoPresenterProvider = repoPresenterProvider;
  }

  public static MembersInjector<UserRepoListFragment> create(
      Provider<AccountManager> accountManagerProvider,
      Provider<ActivityNavigator> activityNavigatorProvider,
      Provider<LoginInterceptor> loginInterceptorProvider,
      Provider<RepoPresenter> repoPresenterProvider) {
    // A static factory equivalent to the constructor; each call creates a new injector.
    return new UserRepoListFragmentMembersInjector(
        accountManagerProvider, activityNavigatorProvider, loginInterceptorProvider, repoPresenterProvider);
  }

  @Override
  public void injectMembers(UserRepoListFragment instance) {
    if (instance == null) {
      // A null fragment is rejected before any provider is used.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.appComponent = accountManagerProvider.get();
    instance.userRepository = activityNavigatorProvider.get();
    instance.utilsHelper = loginInterceptorProvider.get();
    // Set after the base fields, with one get() per call, so injecting the same fragment again
    // replaces its presenter.
    instance.presenter = repoPresenterProvider.get();
  }
}
