/*
 * Populates a CustomMadeActivity with five dependencies: a navigator, an account manager, a login
 * interceptor, an InterestedTagPresenter and an RxBus. The providers are captured once at
 * construction, and each injectMembers call draws a value from every provider and stores it in the
 * matching field.
 */
package com.netease.meixue.view.activity;

import com.netease.meixue.AccountManager;
import com.netease.meixue.handler.ActivityNavigator;
import com.netease.meixue.presenter.InterestedTagPresenter;
import com.netease.meixue.utils.LoginInterceptor;
import com.netease.meixue.utils.RxBus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CustomMadeActivityMembersInjector implements MembersInjector<CustomMadeActivity> {
  private final Provider<ActivityNavigator> navigatorProvider;
  private final Provider<AccountManager> accountManagerProvider;
  private final Provider<LoginInterceptor> loginInterceptorProvider;
  private final Provider<InterestedTagPresenter> presenterProvider;
  /**
   * Supplies the RxBus stored in the activity's eventBus field.
   */
  private final Provider<RxBus> activityHelperProvider;

  public CustomMadeActivityMembersInjector(
      Provider<ActivityNavigator> navigatorProvider,
      Provider<AccountManager> accountManagerProvider,
      Provider<LoginInterceptor> loginInterceptorProvider,
      Provider<InterestedTagPresenter> presenterProvider,
      Provider<RxBus> activityHelperProvider) {  
    // With assertions disabled, these lines reduce to plain assignments, and a null argument is
    // accepted silently until injection time.
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
    assert accountManagerProvider != null;
    this.accountManagerProvider = accountManagerProvider;
    assert loginInterceptorProvider != null;
    this.loginInterceptorProvider = loginInterceptorProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert activityHelperProvider != null;
    this.activityHelperProvider = activityHelperProvider;
  }

  public static MembersInjector<CustomMadeActivity> create(
      Provider<ActivityNavigator> navigatorProvider,
      Provider<AccountManager> accountManagerProvider,
      Provider<LoginInterceptor> loginInterceptorProvider,
      Provider<InterestedTagPresenter> presenterProvider,
      Provider<RxBus> activityHelperProvider) {  
      return new CustomMadeActivityMembersInjector(navigatorProvider, accountManagerProvider, loginInterceptorProvider, presenterProvider, activityHelperProvider);
  }

  @Override
  public void injectMembers(CustomMadeActivity instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Assignment runs top to bottom. If any get throws, the fields already assigned keep their new
    // values and the rest are left untouched.
    instance.mNavigator = navigatorProvider.get();
    instance.mAccountManager = accountManagerProvider.get();
    instance.loginInterceptor = loginInterceptorProvider.get();
    instance.presenter = presenterProvider.get();
    // The RxBus is injected last, after the presenter, matching the constructor's parameter order.
    instance.eventBus = activityHelperProvider.get();
  }
}
