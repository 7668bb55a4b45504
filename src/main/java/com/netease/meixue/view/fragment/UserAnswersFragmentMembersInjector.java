/*
 * Injects a UserAnswersFragment: the three fields it inherits from BaseTrackingFragment, then its
 * mPresenter from an AnswersPresenter provider. The constructor or create() fixes the four
 * providers. Each injectMembers call reads every provider once and writes the results directly
 * into the fragment's fields.
 */
package com.netease.meixue.view.fragment;

import com.netease.meixue.AccountManager;
import com.netease.meixue.handler.ActivityNavigator;
import com.netease.meixue.presenter.AnswersPresenter;
import com.netease.meixue.utils.LoginInterceptor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserAnswersFragmentMembersInjector
    implements MembersInjector<UserAnswersFragment> {
  private final Provider<AccountManager> accountManagerProvider;

  private final Provider<ActivityNavigator> activityNavigatorProvider;

  private final Provider<LoginInterceptor> loginInterceptorProvider;

  private final Provider<AnswersPresenter> answersPresenterProvider;

  public UserAnswersFragmentMembersInjector(
      Provider<AccountManager> accountManagerProvider,
      Provider<ActivityNavigator> activityNavigatorProvider,
      Provider<LoginInterceptor> loginInterceptorProvider,
      Provider<AnswersPresenter> answersPresenterProvider) {  
    // These null checks take effect only with assertions enabled; otherwise a null provider fails
    // later, in injectMembers.
    assert accountManagerProvider != null;
    this.accountManagerProvider = accountManagerProvider;
    assert activityNavigatorProvider != null;
    this.activityNavigatorProvider = activityNavigatorProvider;    
    assert loginInterceptorProvider != null;
    this.loginInterceptorProvider = loginInterceptorProvider;    
    assert answersPresenterProvider != null;
    this.answersPresenterProvider = answersPresenterProvider;
  }

  public static MembersInjector<UserAnswersFragment> create(
      Provider<AccountManager> accountManagerProvider,
      Provider<ActivityNavigator> activityNavigatorProvider,
      Provider<LoginInterceptor> loginInterceptorProvider,
      Provider<AnswersPresenter> answersPresenterProvider) {
    // A static factory with the same parameter order as the constructor; it returns a new injector
    // on each call.
    return new UserAnswersFragmentMembersInjector(
        accountManagerProvider, activityNavigatorProvider, loginInterceptorProvider, answersPresenterProvider);
  }

  @Override
  public void injectMembers(UserAnswersFragment instance) {
    if (instance == null) {
      // Throws before any assignment, so a null fragment leaves nothing half-injected.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.appComponent = accountManagerProvider.get();
    instance.userRepository = activityNavigatorProvider.get();
    instance.utilsHelper = loginInterceptorProvider.get();
    // mPresenter is assigned last and replaces any earlier value if the same fragment is injected
    // again.
    instance.mPresenter = answersPresenterProvider.get();
  }
}
