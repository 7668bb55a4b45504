/*
 * Dagger MembersInjector for TagFollowFragment. It keeps five providers, and injectMembers fills
 * the three base tracking-fragment members through BaseTrackingFragmentMembersInjector, then sets
 * tagManager and rxBus from this fragment's own providers.
 */
package com.netease.meixue.tag.normal;

import com.netease.meixue.AccountManager;
import com.netease.meixue.handler.ActivityNavigator;
import com.netease.meixue.presenter.TagDataManager;
import com.netease.meixue.utils.LoginInterceptor;
import com.netease.meixue.utils.RxBus;
import com.netease.meixue.view.fragment.BaseTrackingFragmentMembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TagFollowFragmentMembersInjector implements MembersInjector<TagFollowFragment> {
  private final Provider<AccountManager> appProvider;

  private final Provider<ActivityNavigator> trackerProvider;

  private final Provider<LoginInterceptor> helperProvider;

  private final Provider<TagDataManager> tagProvider;

  private final Provider<RxBus> viewStateProvider;

  public TagFollowFragmentMembersInjector(
      Provider<AccountManager> appProvider,
      Provider<ActivityNavigator> trackerProvider,
      Provider<LoginInterceptor> helperProvider,
      Provider<TagDataManager> tagProvider,
      Provider<RxBus> viewStateProvider) {
    // assert statements are checked only when assertions are enabled; otherwise a null provider is
    // stored as is.
    assert appProvider != null;
    this.appProvider = appProvider;
    assert trackerProvider != null;
    this.trackerProvider = trackerProvider;
    assert helperProvider != null;
    this.helperProvider = helperProvider;
    assert tagProvider != null;
    this.tagProvider = tagProvider;
    assert viewStateProvider != null;
    this.viewStateProvider = viewStateProvider;
  }

  /**
   * Static factory equivalent to the constructor, returned as the MembersInjector interface.
   */
  public static MembersInjector<TagFollowFragment> create(
      Provider<AccountManager> appProvider,
      Provider<ActivityNavigator> trackerProvider,
      Provider<LoginInterceptor> helperProvider,
      Provider<TagDataManager> tagProvider,
      Provider<RxBus> viewStateProvider) {
    return new TagFollowFragmentMembersInjector(
        appProvider, trackerProvider, helperProvider, tagProvider, viewStateProvider);
  }

  @Override
  public void injectMembers(TagFollowFragment instance) {
    // A null instance fails at once with a descriptive NullPointerException, before any provider
    // is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseTrackingFragmentMembersInjector.injectAccountManager(instance, appProvider);
    BaseTrackingFragmentMembersInjector.injectActivityNavigator(instance, trackerProvider);
    BaseTrackingFragmentMembersInjector.injectLoginInterceptor(instance, helperProvider);
    // Each injection calls get() again, so whether the fragment receives a shared object or a new
    // one is up to the provider.
    instance.tagManager = tagProvider.get();
    instance.rxBus = viewStateProvider.get();
  }

}
