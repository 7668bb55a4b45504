/*
 * Sets the injectable fields of a SearchTagFragment through Dagger's MembersInjector contract.
 * There is no adapter here. The three stored base-class providers go to
 * BaseTrackingFragmentMembersInjector's static helpers, and a SearchTagPresenter is then assigned
 * to the fragment's presenter field.
 */
package com.netease.meixue.search.resultpage;

import com.netease.meixue.AccountManager;
import com.netease.meixue.handler.ActivityNavigator;
import com.netease.meixue.search.c.SearchTagPresenter;
import com.netease.meixue.utils.LoginInterceptor;
import com.netease.meixue.view.fragment.BaseTrackingFragmentMembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchTagFragmentInjector implements MembersInjector<SearchTagFragment> {
  private final Provider<AccountManager> sessionProvider;

  private final Provider<ActivityNavigator> repoProvider;

  private final Provider<LoginInterceptor> prefsProvider;

  private final Provider<SearchTagPresenter> presenterProvider;

  public SearchTagFragmentInjector(
      Provider<AccountManager> sessionProvider,
      Provider<ActivityNavigator> repoProvider,
      Provider<LoginInterceptor> prefsProvider,
      Provider<SearchTagPresenter> presenterProvider) {
    // Java assertions are off unless enabled, in which case a null provider passes here and fails
    // only when first used.
    assert sessionProvider != null;
    this.sessionProvider = sessionProvider;
    assert repoProvider != null;
    this.repoProvider = repoProvider;
    assert prefsProvider != null;
    this.prefsProvider = prefsProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Static counterpart of the constructor, typed as MembersInjector.
   */
  public static MembersInjector<SearchTagFragment> create(
      Provider<AccountManager> sessionProvider,
      Provider<ActivityNavigator> repoProvider,
      Provider<LoginInterceptor> prefsProvider,
      Provider<SearchTagPresenter> presenterProvider) {
    return new SearchTagFragmentInjector(sessionProvider, repoProvider, prefsProvider, presenterProvider);
  }

  @Override
  public void injectMembers(SearchTagFragment instance) {
    injectFragment(instance);
  }

  /**
   * Null is rejected before any provider runs. The base-class fields are set first, then presenter
   * is filled from a fresh get() on each injection, so whether fragments share a presenter depends
   * on that provider's scope.
   */
  public void injectFragment(SearchTagFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseTrackingFragmentMembersInjector.injectAccountManager(instance, sessionProvider);
    BaseTrackingFragmentMembersInjector.injectActivityNavigator(instance, repoProvider);
    BaseTrackingFragmentMembersInjector.injectLoginInterceptor(instance, prefsProvider);
    instance.presenter = presenterProvider.get();
  }
}
