/*
 * Supplies a MainActivity with its dependencies from six providers captured at construction.
 * Nothing is resolved until injectMembers runs. It first hands the navigator, AccountManager and
 * LoginInterceptor providers unresolved to BaseActivityInjector. It then calls get on the
 * MainPresenter, RxBus and SharedPreferences providers and writes the results to presenter,
 * eventBus and localPreferences.
 */
package com.netease.meixue.activity;

import android.content.SharedPreferences;

import com.netease.meixue.AccountManager;
import com.netease.meixue.handler.ActivityNavigator;
import com.netease.meixue.presenter.MainPresenter;
import com.netease.meixue.utils.LoginInterceptor;
import com.netease.meixue.utils.RxBus;
import com.netease.meixue.view.activity.BaseActivityInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<ActivityNavigator> navigator;

  private final Provider<AccountManager> appContext;

  private final Provider<LoginInterceptor> activityHelper;

  private final Provider<MainPresenter> presenter;

  /**
   * Supplies the RxBus that ends up in instance.eventBus.
   */
  private final Provider<RxBus> configManager;

  /**
   * Supplies the SharedPreferences assigned to instance.localPreferences.
   */
  private final Provider<SharedPreferences> sharedPreferences;

  public MainActivity_MembersInjector(
      Provider<ActivityNavigator> navigator,
      Provider<AccountManager> appContext,
      Provider<LoginInterceptor> activityHelper,
      Provider<MainPresenter> presenter,
      Provider<RxBus> configManager,
      Provider<SharedPreferences> sharedPreferences) {  
    // With assertions enabled, a null provider is caught here at construction instead of surfacing
    // during injection.
    assert navigator != null;
    this.navigator = navigator;
    assert appContext != null;
    this.appContext = appContext;
    assert activityHelper != null;
    this.activityHelper = activityHelper;
    assert presenter != null;
    this.presenter = presenter;
    assert configManager != null;
    this.configManager = configManager;
    assert sharedPreferences != null;
    this.sharedPreferences = sharedPreferences;
  }

  /**
   * Equivalent to the constructor; the six arguments map to the fields in the same order.
   */
  public static MembersInjector<MainActivity> create(
      Provider<ActivityNavigator> navigator,
      Provider<AccountManager> appContext,
      Provider<LoginInterceptor> activityHelper,
      Provider<MainPresenter> presenter,
      Provider<RxBus> configManager,
      Provider<SharedPreferences> sharedPreferences) {
    return new MainActivity_MembersInjector(
        navigator, appContext, activityHelper, presenter, configManager, sharedPreferences);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // Rejects a null activity before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivityInjector.injectNavigator(instance, navigator);
    BaseActivityInjector.injectAccountManager(instance, appContext);
    BaseActivityInjector.injectLoginInterceptor(instance, activityHelper);
    instance.presenter = presenter.get();
    // Provider and field names differ here: configManager feeds eventBus and sharedPreferences
    // feeds localPreferences, so match them by type when editing.
    instance.eventBus = configManager.get();
    instance.localPreferences = sharedPreferences.get();
  }
}
