/*
 * Injects a CompositeQaActivity from four providers stored at construction. The constructor and
 * create only keep the providers. Later, injectMembers hands the first three, unresolved, to
 * BaseActivityInjector for the base-activity fields. It then resolves the
 * QuestionCategoryPresenter provider with get into instance.presenter.
 */
package com.netease.meixue.activity;

import com.netease.meixue.AccountManager;
import com.netease.meixue.handler.ActivityNavigator;
import com.netease.meixue.presenter.QuestionCategoryPresenter;
import com.netease.meixue.utils.LoginInterceptor;
import com.netease.meixue.view.activity.BaseActivityInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CompositeQaActivity_MembersInjector implements MembersInjector<CompositeQaActivity> {
  private final Provider<ActivityNavigator> navigator;

  private final Provider<AccountManager> appContext;

  private final Provider<LoginInterceptor> activityHelper;

  private final Provider<QuestionCategoryPresenter> presenter;

  public CompositeQaActivity_MembersInjector(
      Provider<ActivityNavigator> navigator,
      Provider<AccountManager> appContext,
      Provider<LoginInterceptor> activityHelper,
      Provider<QuestionCategoryPresenter> presenter) {  
    // With assertions enabled, each check stops a null provider from being stored.
    assert navigator != null;
    this.navigator = navigator;
    assert appContext != null;
    this.appContext = appContext;
    assert activityHelper != null;
    this.activityHelper = activityHelper;
    assert presenter != null;
    this.presenter = presenter;
  }

  public static MembersInjector<CompositeQaActivity> create(
      Provider<ActivityNavigator> navigator,
      Provider<AccountManager> appContext,
      Provider<LoginInterceptor> activityHelper,
      Provider<QuestionCategoryPresenter> presenter) {
    return new CompositeQaActivity_MembersInjector(
        navigator, appContext, activityHelper, presenter);
  }

  @Override
  public void injectMembers(CompositeQaActivity instance) {
    // Throws before any provider is used, so a null target leaves every provider untouched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivityInjector.injectNavigator(instance, navigator);
    BaseActivityInjector.injectAccountManager(instance, appContext);
    BaseActivityInjector.injectLoginInterceptor(instance, activityHelper);
    // The presenter is fetched only at injection time, after the three base fields are set, and is
    // whatever the provider returns at that moment.
    instance.presenter = presenter.get();
  }
}
