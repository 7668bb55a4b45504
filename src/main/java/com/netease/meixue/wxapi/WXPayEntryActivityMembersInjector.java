/*
 * Injects WXPayEntryActivity. The navigator, account manager and login interceptor are handed to
 * BaseActivityInjector along with their Providers, and shareManager is filled by calling its
 * Provider. The static create wraps the constructor, and injectActivity performs the same four
 * steps as injectMembers. Providers are held for the injector's lifetime and queried on every
 * injection.
 */
package com.netease.meixue.wxapi;

import com.netease.meixue.AccountManager;
import com.netease.meixue.handler.ActivityNavigator;
import com.netease.meixue.social.lib.ShareManager;
import com.netease.meixue.utils.LoginInterceptor;
import com.netease.meixue.view.activity.BaseActivityInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WXPayEntryActivityMembersInjector implements MembersInjector<WXPayEntryActivity> {
  /**
   * Holds the ActivityNavigator Provider used by injectNavigator.
   */
  private final Provider<ActivityNavigator> statisticsProvider;

  /**
   * AccountManager provider for injectAccountManager.
   */
  private final Provider<AccountManager> appConfigProvider;

  /**
   * LoginInterceptor provider for injectLoginInterceptor.
   */
  private final Provider<LoginInterceptor> userUtilsProvider;

  private final Provider<ShareManager> shareManagerProvider;

  public WXPayEntryActivityMembersInjector(
      Provider<ActivityNavigator> statisticsProvider,
      Provider<AccountManager> appConfigProvider,
      Provider<LoginInterceptor> userUtilsProvider,
      Provider<ShareManager> shareManagerProvider) {
    // Each assert checks one provider, and only when assertions are enabled at run time.
    assert statisticsProvider != null;
    this.statisticsProvider = statisticsProvider;
    assert appConfigProvider != null;
    this.appConfigProvider = appConfigProvider;
    assert userUtilsProvider != null;
    this.userUtilsProvider = userUtilsProvider;
    assert shareManagerProvider != null;
    this.shareManagerProvider = shareManagerProvider;
  }

  @Override
  public void injectMembers(WXPayEntryActivity instance) {
    // A null activity throws NullPointerException before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivityInjector.injectNavigator(instance, statisticsProvider);
    BaseActivityInjector.injectAccountManager(instance, appConfigProvider);
    BaseActivityInjector.injectLoginInterceptor(instance, userUtilsProvider);
    // shareManagerProvider.get() runs once per injection, so each injected activity gets whatever
    // instance that Provider returns at that moment.
    instance.shareManager = shareManagerProvider.get();
  }

  public static MembersInjector<WXPayEntryActivity> create(
      Provider<ActivityNavigator> statisticsProvider,
      Provider<AccountManager> appConfigProvider,
      Provider<LoginInterceptor> userUtilsProvider,
      Provider<ShareManager> shareManagerProvider) {
    return new WXPayEntryActivityMembersInjector(
        statisticsProvider, appConfigProvider, userUtilsProvider, shareManagerProvider);
  }
  
  /**
   * Mirrors injectMembers step for step, including the null check.
   */
  public void injectActivity(WXPayEntryActivity activity) {
    if (activity == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivityInjector.injectNavigator(activity, statisticsProvider);
    BaseActivityInjector.injectAccountManager(activity, appConfigProvider);
    BaseActivityInjector.injectLoginInterceptor(activity, userUtilsProvider);
    activity.shareManager = shareManagerProvider.get();
  }
}
