/*
 * Injects a TagContentFragment from five providers. The account manager, navigator and login
 * interceptor go through the base tracking-fragment helper. The RxBus from prefsHelperProvider is
 * assigned to eventBus, and the TagContentPresenter is assigned to tagContentPresenter. The
 * providers stay fixed after construction, and each injectMembers call reads every one of them
 * once.
 */
package com.netease.meixue.fragment;

import com.netease.meixue.AccountManager;
import com.netease.meixue.handler.ActivityNavigator;
import com.netease.meixue.presenter.TagContentPresenter;
import com.netease.meixue.utils.LoginInterceptor;
import com.netease.meixue.utils.RxBus;
import com.netease.meixue.view.fragment.BaseTrackingFragmentMembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TagContentFragmentMembersInjector implements MembersInjector<TagContentFragment> {
  private final Provider<AccountManager> appProvider;

  private final Provider<ActivityNavigator> settingsProvider;

  private final Provider<LoginInterceptor> netProvider;

  private final Provider<RxBus> prefsHelperProvider;

  private final Provider<TagContentPresenter> presenterProvider;

  public TagContentFragmentMembersInjector(
      Provider<AccountManager> appProvider,
      Provider<ActivityNavigator> settingsProvider,
      Provider<LoginInterceptor> netProvider,
      Provider<RxBus> prefsHelperProvider,
      Provider<TagContentPresenter> presenterProvider) {
    // The asserts reject null providers only when assertions are enabled; otherwise a null is kept
    // as given.
    assert appProvider != null;
    this.appProvider = appProvider;
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
    assert netProvider != null;
    this.netProvider = netProvider;
    assert prefsHelperProvider != null;
    this.prefsHelperProvider = prefsHelperProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<TagContentFragment> create(
      Provider<AccountManager> appProvider,
      Provider<ActivityNavigator> settingsProvider,
      Provider<LoginInterceptor> netProvider,
      Provider<RxBus> prefsHelperProvider,
      Provider<TagContentPresenter> presenterProvider) {
    return new TagContentFragmentMembersInjector(appProvider, settingsProvider, netProvider, prefsHelperProvider, presenterProvider);
  }

  @Override
  public void injectMembers(TagContentFragment instance) {
    // A null fragment fails with NullPointerException before any provider's get() is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The inherited members are injected first, then the event bus, then the presenter. Each value
    // comes from a fresh get() on its provider.
    BaseTrackingFragmentMembersInjector.injectAccountManager(instance, appProvider);
    BaseTrackingFragmentMembersInjector.injectActivityNavigator(instance, settingsProvider);
    BaseTrackingFragmentMembersInjector.injectLoginInterceptor(instance, netProvider);
    instance.eventBus = prefsHelperProvider.get();
    instance.tagContentPresenter = presenterProvider.get();
  }
}
