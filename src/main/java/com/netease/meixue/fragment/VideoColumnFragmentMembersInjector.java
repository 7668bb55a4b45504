/*
 * Injects a VideoColumnFragment from five providers. The account manager, navigator and login
 * interceptor go through the base tracking-fragment helper. The TagPresenter is assigned to
 * presenter, and the ShareManager from socialProvider is assigned to shareManager. The providers
 * are fixed at construction, and injectMembers reads each of them once per fragment it fills.
 */
package com.netease.meixue.fragment;

import com.netease.meixue.AccountManager;
import com.netease.meixue.handler.ActivityNavigator;
import com.netease.meixue.presenter.TagPresenter;
import com.netease.meixue.social.ShareManager;
import com.netease.meixue.utils.LoginInterceptor;
import com.netease.meixue.view.fragment.BaseTrackingFragmentMembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VideoColumnFragmentMembersInjector implements MembersInjector<VideoColumnFragment> {
  private final Provider<AccountManager> appProvider;

  private final Provider<ActivityNavigator> settingsProvider;

  private final Provider<LoginInterceptor> netProvider;

  private final Provider<TagPresenter> presenterProvider;

  private final Provider<ShareManager> socialProvider;

  public VideoColumnFragmentMembersInjector(
      Provider<AccountManager> appProvider,
      Provider<ActivityNavigator> settingsProvider,
      Provider<LoginInterceptor> netProvider,
      Provider<TagPresenter> presenterProvider,
      Provider<ShareManager> socialProvider) {
    // The asserts catch a null provider only when assertions are enabled; otherwise the null is
    // stored unchecked.
    assert appProvider != null;
    this.appProvider = appProvider;
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
    assert netProvider != null;
    this.netProvider = netProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert socialProvider != null;
    this.socialProvider = socialProvider;
  }

  public static MembersInjector<VideoColumnFragment> create(
      Provider<AccountManager> appProvider,
      Provider<ActivityNavigator> settingsProvider,
      Provider<LoginInterceptor> netProvider,
      Provider<TagPresenter> presenterProvider,
      Provider<ShareManager> socialProvider) {
    return new VideoColumnFragmentMembersInjector(appProvider, settingsProvider, netProvider, presenterProvider, socialProvider);
  }

  @Override
  public void injectMembers(VideoColumnFragment instance) {
    // A null fragment fails with NullPointerException before any provider's get() is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Inherited members are injected before presenter and shareManager. Every value comes from a
    // fresh get() on its provider.
    BaseTrackingFragmentMembersInjector.injectAccountManager(instance, appProvider);
    BaseTrackingFragmentMembersInjector.injectActivityNavigator(instance, settingsProvider);
    BaseTrackingFragmentMembersInjector.injectLoginInterceptor(instance, netProvider);
    instance.presenter = presenterProvider.get();
    instance.shareManager = socialProvider.get();
  }
}
