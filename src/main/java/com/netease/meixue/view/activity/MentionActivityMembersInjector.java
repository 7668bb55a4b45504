/*
 * Injects five dependencies into a MentionActivity: a navigator, an account manager, a login
 * interceptor, an RxBus and a MentionUserPresenter. The RxBus provider comes before the presenter
 * in the fields, in the constructor parameters and in the order of assignment.
 */
package com.netease.meixue.view.activity;

import com.netease.meixue.AccountManager;
import com.netease.meixue.handler.ActivityNavigator;
import com.netease.meixue.presenter.MentionUserPresenter;
import com.netease.meixue.utils.LoginInterceptor;
import com.netease.meixue.utils.RxBus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MentionActivityMembersInjector implements MembersInjector<MentionActivity> {
  private final Provider<ActivityNavigator> navigatorProvider;
  private final Provider<AccountManager> accountManagerProvider;
  private final Provider<LoginInterceptor> loginInterceptorProvider;
  /**
   * Supplies the RxBus assigned to the activity's eventBus field.
   */
  private final Provider<RxBus> activityHelperProvider;
  private final Provider<MentionUserPresenter> presenterProvider;

  /**
   * The RxBus and MentionUserPresenter providers have different types, so swapping them in a call
   * is a compile error.
   */
  public MentionActivityMembersInjector(
      Provider<ActivityNavigator> navigatorProvider,
      Provider<AccountManager> accountManagerProvider,
      Provider<LoginInterceptor> loginInterceptorProvider,
      Provider<RxBus> activityHelperProvider,
      Provider<MentionUserPresenter> presenterProvider) {  
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
    assert accountManagerProvider != null;
    this.accountManagerProvider = accountManagerProvider;
    assert loginInterceptorProvider != null;
    this.loginInterceptorProvider = loginInterceptorProvider;
    assert activityHelperProvider != null;
    this.activityHelperProvider = activityHelperProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Passes its arguments to the constructor in the same order, bus before presenter.
   */
  public static MembersInjector<MentionActivity> create(
      Provider<ActivityNavigator> navigatorProvider,
      Provider<AccountManager> accountManagerProvider,
      Provider<LoginInterceptor> loginInterceptorProvider,
      Provider<RxBus> activityHelperProvider,
      Provider<MentionUserPresenter> presenterProvider) {  
      return new MentionActivityMembersInjector(navigatorProvider, accountManagerProvider, loginInterceptorProvider, activityHelperProvider, presenterProvider);
  }

  @Override
  public void injectMembers(MentionActivity instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mNavigator = navigatorProvider.get();
    instance.mAccountManager = accountManagerProvider.get();
    instance.loginInterceptor = loginInterceptorProvider.get();
    // The bus is assigned before the presenter, so if the presenter's get throws, eventBus is
    // already set while presenter keeps its previous value.
    instance.eventBus = activityHelperProvider.get();
    instance.presenter = presenterProvider.get();
  }
}
