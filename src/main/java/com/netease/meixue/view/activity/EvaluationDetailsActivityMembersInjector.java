/*
 * Injects only three dependencies into an EvaluationDetailsActivity: a navigator, an account
 * manager and a login interceptor. There is no presenter provider here.
 */
package com.netease.meixue.view.activity;

import com.netease.meixue.AccountManager;
import com.netease.meixue.handler.ActivityNavigator;
import com.netease.meixue.utils.LoginInterceptor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EvaluationDetailsActivityMembersInjector implements MembersInjector<EvaluationDetailsActivity> {
  private final Provider<ActivityNavigator> navigatorProvider;
  private final Provider<AccountManager> accountManagerProvider;
  private final Provider<LoginInterceptor> loginInterceptorProvider;

  /**
   * The three arguments are stored as given. When assertions are enabled, a null one is rejected
   * at construction instead of at injection.
   */
  public EvaluationDetailsActivityMembersInjector(
      Provider<ActivityNavigator> navigatorProvider,
      Provider<AccountManager> accountManagerProvider,
      Provider<LoginInterceptor> loginInterceptorProvider) {  
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
    assert accountManagerProvider != null;
    this.accountManagerProvider = accountManagerProvider;
    assert loginInterceptorProvider != null;
    this.loginInterceptorProvider = loginInterceptorProvider;
  }

  public static MembersInjector<EvaluationDetailsActivity> create(
      Provider<ActivityNavigator> navigatorProvider,
      Provider<AccountManager> accountManagerProvider,
      Provider<LoginInterceptor> loginInterceptorProvider) {  
      return new EvaluationDetailsActivityMembersInjector(navigatorProvider, accountManagerProvider, loginInterceptorProvider);
  }

  @Override
  public void injectMembers(EvaluationDetailsActivity instance) {  
    // Guarding against null up front means the failure points at the caller rather than at the
    // first field assignment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each field gets a new get result per call, so reusing this injector for another activity
    // repeats all three lookups.
    instance.mNavigator = navigatorProvider.get();
    instance.mAccountManager = accountManagerProvider.get();
    instance.loginInterceptor = loginInterceptorProvider.get();
  }
}
