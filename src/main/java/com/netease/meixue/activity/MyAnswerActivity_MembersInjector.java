/*
 * Injects a MyAnswerActivity from four providers kept since construction. injectMembers gives the
 * navigator, AccountManager and LoginInterceptor providers, unresolved, to BaseActivityInjector
 * for the base-activity fields. It then resolves the MyAnswerPresenter provider with get into
 * instance.presenter.
 */
package com.netease.meixue.activity;

import com.netease.meixue.AccountManager;
import com.netease.meixue.handler.ActivityNavigator;
import com.netease.meixue.presenter.MyAnswerPresenter;
import com.netease.meixue.utils.LoginInterceptor;
import com.netease.meixue.view.activity.BaseActivityInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyAnswerActivity_MembersInjector implements MembersInjector<MyAnswerActivity> {
  private final Provider<ActivityNavigator> navigator;

  private final Provider<AccountManager> appContext;

  private final Provider<LoginInterceptor> activityHelper;

  private final Provider<MyAnswerPresenter> presenter;

  public MyAnswerActivity_MembersInjector(
      Provider<ActivityNavigator> navigator,
      Provider<AccountManager> appContext,
      Provider<LoginInterceptor> activityHelper,
      Provider<MyAnswerPresenter> presenter) {  
    // When assertions are enabled, a null provider is refused here before it can be stored.
    assert navigator != null;
    this.navigator = navigator;
    assert appContext != null;
    this.appContext = appContext;
    assert activityHelper != null;
    this.activityHelper = activityHelper;
    assert presenter != null;
    this.presenter = presenter;
  }

  /**
   * Same as the constructor; argument order must match the field order.
   */
  public static MembersInjector<MyAnswerActivity> create(
      Provider<ActivityNavigator> navigator,
      Provider<AccountManager> appContext,
      Provider<LoginInterceptor> activityHelper,
      Provider<MyAnswerPresenter> presenter) {
    return new MyAnswerActivity_MembersInjector(
        navigator, appContext, activityHelper, presenter);
  }

  @Override
  public void injectMembers(MyAnswerActivity instance) {
    // A null target fails fast, before any provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivityInjector.injectNavigator(instance, navigator);
    BaseActivityInjector.injectAccountManager(instance, appContext);
    BaseActivityInjector.injectLoginInterceptor(instance, activityHelper);
    // Resolved last, after the base fields, with whatever the provider returns at injection time.
    instance.presenter = presenter.get();
  }
}
