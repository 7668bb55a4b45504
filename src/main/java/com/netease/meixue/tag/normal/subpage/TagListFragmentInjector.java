/*
 * Injects only the three fields shared by the tag subpages: account manager, activity navigator
 * and login interceptor. Each is passed with its provider to a static helper of
 * BaseTrackingFragmentMembersInjector. It holds no presenter provider, and TagListFragment has no
 * injected field of its own. create builds an instance the same way as the constructor, and
 * injectMembers forwards to injectFragment.
 */
package com.netease.meixue.tag.normal.subpage;

import com.netease.meixue.AccountManager;
import com.netease.meixue.handler.ActivityNavigator;
import com.netease.meixue.utils.LoginInterceptor;
import com.netease.meixue.view.fragment.BaseTrackingFragmentMembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TagListFragmentInjector implements MembersInjector<TagListFragment> {
  private final Provider<AccountManager> accountManagerProvider;

  private final Provider<ActivityNavigator> activityNavigatorProvider;

  private final Provider<LoginInterceptor> loginInterceptorProvider;

  public TagListFragmentInjector(
      Provider<AccountManager> accountManagerProvider,
      Provider<ActivityNavigator> activityNavigatorProvider,
      Provider<LoginInterceptor> loginInterceptorProvider) {
    // The asserts guard against null providers only when assertions are enabled.
    assert accountManagerProvider != null;
    this.accountManagerProvider = accountManagerProvider;
    assert activityNavigatorProvider != null;
    this.activityNavigatorProvider = activityNavigatorProvider;
    assert loginInterceptorProvider != null;
    this.loginInterceptorProvider = loginInterceptorProvider;
  }

  public static MembersInjector<TagListFragment> create(
      Provider<AccountManager> accountManagerProvider,
      Provider<ActivityNavigator> activityNavigatorProvider,
      Provider<LoginInterceptor> loginInterceptorProvider) {
    return new TagListFragmentInjector(accountManagerProvider, activityNavigatorProvider, loginInterceptorProvider);
  }

  @Override
  public void injectMembers(TagListFragment instance) {
    injectFragment(instance);
  }

  /**
   * Null is refused before any helper call. The helpers then run in the order account manager,
   * navigator, login interceptor.
   */
  public void injectFragment(TagListFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseTrackingFragmentMembersInjector.injectAccountManager(instance, accountManagerProvider);
    BaseTrackingFragmentMembersInjector.injectActivityNavigator(instance, activityNavigatorProvider);
    BaseTrackingFragmentMembersInjector.injectLoginInterceptor(instance, loginInterceptorProvider);
  }
}
