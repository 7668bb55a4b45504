/*
 * Fills a CategoryActivity's injected members from four providers. Three of them go to base
 * activity setters through BaseActivityInjector, and the fourth supplies the presenter field. Each
 * provider is asserted non-null and stored at construction. Every injectMembers call asks the
 * providers again, so each injection receives whatever instances they return at that moment.
 */
package com.netease.meixue.category;

import com.netease.meixue.AccountManager;
import com.netease.meixue.handler.ActivityNavigator;
import com.netease.meixue.utils.LoginInterceptor;
import com.netease.meixue.view.activity.BaseActivityInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CategoryActivityMembersInjector implements MembersInjector<CategoryActivity> {
  private final Provider<ActivityNavigator> statsProvider;

  private final Provider<AccountManager> appProvider;

  private final Provider<LoginInterceptor> sessionProvider;

  private final Provider<CategoryPresenter> presenterProvider;

  public CategoryActivityMembersInjector(
      Provider<ActivityNavigator> statsProvider,
      Provider<AccountManager> appProvider,
      Provider<LoginInterceptor> sessionProvider,
      Provider<CategoryPresenter> presenterProvider) {
    assert statsProvider != null;
    this.statsProvider = statsProvider;
    assert appProvider != null;
    this.appProvider = appProvider;
    assert sessionProvider != null;
    this.sessionProvider = sessionProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CategoryActivity> create(
      Provider<ActivityNavigator> statsProvider,
      Provider<AccountManager> appProvider,
      Provider<LoginInterceptor> sessionProvider,
      Provider<CategoryPresenter> presenterProvider) {
    return new CategoryActivityMembersInjector(
        statsProvider, appProvider, sessionProvider, presenterProvider);
  }

  @Override
  public void injectMembers(CategoryActivity instance) {
    // A null activity fails fast with NullPointerException before any provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivityInjector.injectNavigator(instance, statsProvider);
    BaseActivityInjector.injectAccountManager(instance, appProvider);
    BaseActivityInjector.injectLoginInterceptor(instance, sessionProvider);
    // The presenter is written last, directly into the package-visible field; this is why the
    // injector sits in the activity's package.
    instance.presenter = presenterProvider.get();
  }
}
