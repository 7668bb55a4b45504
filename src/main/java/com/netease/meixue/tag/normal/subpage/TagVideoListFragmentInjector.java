/*
 * Fills a TagVideoListFragment's injected fields. The account manager, navigator and login
 * interceptor go through the static helpers of BaseTrackingFragmentMembersInjector, then the
 * presenter field is set from presenterProvider. The providers are fixed when the injector is
 * built and used for every fragment it fills. create is equivalent to the constructor, and
 * injectMembers forwards to injectFragment.
 */
package com.netease.meixue.tag.normal.subpage;

import com.netease.meixue.AccountManager;
import com.netease.meixue.handler.ActivityNavigator;
import com.netease.meixue.utils.LoginInterceptor;
import com.netease.meixue.view.fragment.BaseTrackingFragmentMembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TagVideoListFragmentInjector implements MembersInjector<TagVideoListFragment> {
  private final Provider<AccountManager> accountManagerProvider;

  private final Provider<ActivityNavigator> activityNavigatorProvider;

  private final Provider<LoginInterceptor> loginInterceptorProvider;

  private final Provider<TagVideoListPresenter> presenterProvider;

  public TagVideoListFragmentInjector(
      Provider<AccountManager> accountManagerProvider,
      Provider<ActivityNavigator> activityNavigatorProvider,
      Provider<LoginInterceptor> loginInterceptorProvider,
      Provider<TagVideoListPresenter> presenterProvider) {
    // These checks apply only with assertions enabled. Otherwise a null presenterProvider is kept
    // and fails at get() during injection.
    assert accountManagerProvider != null;
    this.accountManagerProvider = accountManagerProvider;
    assert activityNavigatorProvider != null;
    this.activityNavigatorProvider = activityNavigatorProvider;
    assert loginInterceptorProvider != null;
    this.loginInterceptorProvider = loginInterceptorProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<TagVideoListFragment> create(
      Provider<AccountManager> accountManagerProvider,
      Provider<ActivityNavigator> activityNavigatorProvider,
      Provider<LoginInterceptor> loginInterceptorProvider,
      Provider<TagVideoListPresenter> presenterProvider) {
    return new TagVideoListFragmentInjector(accountManagerProvider, activityNavigatorProvider, loginInterceptorProvider, presenterProvider);
  }

  @Override
  public void injectMembers(TagVideoListFragment instance) {
    injectFragment(instance);
  }

  /**
   * Refuses null before any provider is touched. The base helpers run first and the presenter is
   * assigned last.
   */
  public void injectFragment(TagVideoListFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseTrackingFragmentMembersInjector.injectAccountManager(instance, accountManagerProvider);
    BaseTrackingFragmentMembersInjector.injectActivityNavigator(instance, activityNavigatorProvider);
    BaseTrackingFragmentMembersInjector.injectLoginInterceptor(instance, loginInterceptorProvider);
    // One get() per fragment. Direct assignment works because the field is package-visible and
    // this class shares its package.
    instance.presenter = presenterProvider.get();
  }
}
