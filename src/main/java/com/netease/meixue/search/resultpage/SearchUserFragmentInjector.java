/*
 * Sets the injectable fields of a SearchUserFragment through Dagger's MembersInjector contract.
 * The three base-class providers go to BaseTrackingFragmentMembersInjector's static helpers. After
 * that, the fragment's adapter, presenter and accountManager fields are assigned from the stored
 * providers.
 */
package com.netease.meixue.search.resultpage;

import com.netease.meixue.AccountManager;
import com.netease.meixue.adapter.UserSummaryAdapter;
import com.netease.meixue.handler.ActivityNavigator;
import com.netease.meixue.presenter.UserSearchPresenter;
import com.netease.meixue.utils.LoginInterceptor;
import com.netease.meixue.view.fragment.BaseTrackingFragmentMembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchUserFragmentInjector implements MembersInjector<SearchUserFragment> {
  private final Provider<AccountManager> sessionProvider;

  private final Provider<ActivityNavigator> repoProvider;

  private final Provider<LoginInterceptor> prefsProvider;

  private final Provider<UserSummaryAdapter> adapterProvider;

  private final Provider<UserSearchPresenter> presenterProvider;

  /**
   * Both this constructor and create take the adapter provider before the presenter provider, the
   * reverse of the other search fragment injectors here, so positional callers must follow this
   * order.
   */
  public SearchUserFragmentInjector(
      Provider<AccountManager> sessionProvider,
      Provider<ActivityNavigator> repoProvider,
      Provider<LoginInterceptor> prefsProvider,
      Provider<UserSummaryAdapter> adapterProvider,
      Provider<UserSearchPresenter> presenterProvider) {
    // The asserts only act with Java assertions enabled; otherwise nulls are stored and fail on
    // first use.
    assert sessionProvider != null;
    this.sessionProvider = sessionProvider;
    assert repoProvider != null;
    this.repoProvider = repoProvider;
    assert prefsProvider != null;
    this.prefsProvider = prefsProvider;
    assert adapterProvider != null;
    this.adapterProvider = adapterProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SearchUserFragment> create(
      Provider<AccountManager> sessionProvider,
      Provider<ActivityNavigator> repoProvider,
      Provider<LoginInterceptor> prefsProvider,
      Provider<UserSummaryAdapter> adapterProvider,
      Provider<UserSearchPresenter> presenterProvider) {
    return new SearchUserFragmentInjector(
        sessionProvider, repoProvider, prefsProvider, adapterProvider, presenterProvider);
  }

  @Override
  public void injectMembers(SearchUserFragment instance) {
    injectFragment(instance);
  }

  /**
   * Rejects null first, fills base-class members, then the fragment's own fields in the order
   * adapter, presenter, accountManager.
   */
  public void injectFragment(SearchUserFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseTrackingFragmentMembersInjector.injectAccountManager(instance, sessionProvider);
    BaseTrackingFragmentMembersInjector.injectActivityNavigator(instance, repoProvider);
    BaseTrackingFragmentMembersInjector.injectLoginInterceptor(instance, prefsProvider);
    instance.adapter = adapterProvider.get();
    instance.presenter = presenterProvider.get();
    // accountManager takes its own get() from sessionProvider, the provider already passed to the
    // base helper. Both fields hold one AccountManager only if that provider returns a shared
    // instance.
    instance.accountManager = sessionProvider.get();
  }
}
