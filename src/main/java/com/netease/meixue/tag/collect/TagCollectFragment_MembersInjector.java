/*
 * Fills a TagCollectFragment's injected members from five providers. The first three providers go
 * to BaseTrackingFragmentMembersInjector helpers for the base-class members, and the fragment's
 * own fields are then set from get() results. Field names do not match the types they hold, so the
 * injection lines are the only reliable guide to which provider feeds which field.
 */
package com.netease.meixue.tag.collect;

import com.netease.meixue.AccountManager;
import com.netease.meixue.handler.ActivityNavigator;
import com.netease.meixue.social.ShareManager;
import com.netease.meixue.utils.LoginInterceptor;
import com.netease.meixue.view.fragment.BaseTrackingFragmentMembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TagCollectFragment_MembersInjector implements MembersInjector<TagCollectFragment> {
  private final Provider<AccountManager> navigator;
  private final Provider<ActivityNavigator> preferences;
  private final Provider<LoginInterceptor> loginChecker;
  private final Provider<TagCollectPresenter> presenter;
  private final Provider<ShareManager> userManager;

  /**
   * Null checks are asserts, so they only run when Java assertions are enabled; otherwise a null
   * provider surfaces later as a NullPointerException inside injectMembers.
   */
  public TagCollectFragment_MembersInjector(Provider<AccountManager> navigator, Provider<ActivityNavigator> preferences, Provider<LoginInterceptor> loginChecker, Provider<TagCollectPresenter> presenter, Provider<ShareManager> userManager) {  
    assert navigator != null;
    this.navigator = navigator;
    assert preferences != null;
    this.preferences = preferences;
    assert loginChecker != null;
    this.loginChecker = loginChecker;
    assert presenter != null;
    this.presenter = presenter;
    assert userManager != null;
    this.userManager = userManager;
  }

  public static MembersInjector<TagCollectFragment> create(Provider<AccountManager> navigator, Provider<ActivityNavigator> preferences, Provider<LoginInterceptor> loginChecker, Provider<TagCollectPresenter> presenter, Provider<ShareManager> userManager) {  
      return new TagCollectFragment_MembersInjector(navigator, preferences, loginChecker, presenter, userManager);
  }

  @Override
  public void injectMembers(TagCollectFragment instance) {  
    // Fails before any provider is touched, so a null target leaves every provider unqueried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base-class helpers receive the Provider objects themselves rather than get() results, so
    // how and when those values are resolved is up to BaseTrackingFragmentMembersInjector.
    BaseTrackingFragmentMembersInjector.injectAccountManager(instance, navigator);
    BaseTrackingFragmentMembersInjector.injectActivityNavigator(instance, preferences);
    BaseTrackingFragmentMembersInjector.injectLoginInterceptor(instance, loginChecker);
    // Each get() runs once per injection; userManager receives the AccountManager from navigator,
    // and socialManager receives the ShareManager from userManager.
    instance.presenter = presenter.get();
    instance.userManager = navigator.get();
    instance.socialManager = userManager.get();
  }
}
