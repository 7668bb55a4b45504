/*
 * Injects a PayMethodsActivity from four providers kept since construction. injectMembers passes
 * the navigator, AccountManager and LoginInterceptor providers, unresolved, to
 * BaseActivityInjector for the base-activity fields. It then resolves the PayPresenter provider
 * with get into instance.presenter.
 */
package com.netease.meixue.activity;

import com.netease.meixue.AccountManager;
import com.netease.meixue.handler.ActivityNavigator;
import com.netease.meixue.presenter.PayPresenter;
import com.netease.meixue.utils.LoginInterceptor;
import com.netease.meixue.view.activity.BaseActivityInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PayMethodsActivity_MembersInjector implements MembersInjector<PayMethodsActivity> {
  private final Provider<ActivityNavigator> navigator;

  private final Provider<AccountManager> appContext;

  private final Provider<LoginInterceptor> activityHelper;

  private final Provider<PayPresenter> presenter;

  public PayMethodsActivity_MembersInjector(
      Provider<ActivityNavigator> navigator,
      Provider<AccountManager> appContext,
      Provider<LoginInterceptor> activityHelper,
      Provider<PayPresenter> presenter) {  
    // With assertions enabled, each check rejects a null provider at construction time.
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
   * Equivalent to calling the constructor with the same four providers in the same order.
   */
  public static MembersInjector<PayMethodsActivity> create(
      Provider<ActivityNavigator> navigator,
      Provider<AccountManager> appContext,
      Provider<LoginInterceptor> activityHelper,
      Provider<PayPresenter> presenter) {
    return new PayMethodsActivity_MembersInjector(
        navigator, appContext, activityHelper, presenter);
  }

  @Override
  public void injectMembers(PayMethodsActivity instance) {
    // Fails before any provider is touched when the target is null.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivityInjector.injectNavigator(instance, navigator);
    BaseActivityInjector.injectAccountManager(instance, appContext);
    BaseActivityInjector.injectLoginInterceptor(instance, activityHelper);
    // The PayPresenter is obtained only now, after the base fields are in place.
    instance.presenter = presenter.get();
  }
}
