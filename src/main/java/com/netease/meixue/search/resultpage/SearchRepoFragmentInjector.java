/*
 * Sets the injectable fields of a SearchRepoFragment through Dagger's MembersInjector contract.
 * The providers are held from construction. Each injection first hands sessionProvider,
 * repoProvider and prefsProvider to BaseTrackingFragmentMembersInjector's static helpers for the
 * base-class fields. It then pulls a RepoSearchPresenter and a SearchRepoAdapter straight into the
 * fragment's own fields.
 */
package com.netease.meixue.search.resultpage;

import com.netease.meixue.AccountManager;
import com.netease.meixue.adapter.SearchRepoAdapter;
import com.netease.meixue.handler.ActivityNavigator;
import com.netease.meixue.presenter.RepoSearchPresenter;
import com.netease.meixue.utils.LoginInterceptor;
import com.netease.meixue.view.fragment.BaseTrackingFragmentMembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchRepoFragmentInjector implements MembersInjector<SearchRepoFragment> {
  private final Provider<AccountManager> sessionProvider;

  private final Provider<ActivityNavigator> repoProvider;

  private final Provider<LoginInterceptor> prefsProvider;

  private final Provider<RepoSearchPresenter> presenterProvider;

  private final Provider<SearchRepoAdapter> adapterProvider;

  public SearchRepoFragmentInjector(
      Provider<AccountManager> sessionProvider,
      Provider<ActivityNavigator> repoProvider,
      Provider<LoginInterceptor> prefsProvider,
      Provider<RepoSearchPresenter> presenterProvider,
      Provider<SearchRepoAdapter> adapterProvider) {
    // Checked only when Java assertions are enabled; with them off a null provider is stored and
    // surfaces later, when the provider is used.
    assert sessionProvider != null;
    this.sessionProvider = sessionProvider;
    assert repoProvider != null;
    this.repoProvider = repoProvider;
    assert prefsProvider != null;
    this.prefsProvider = prefsProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert adapterProvider != null;
    this.adapterProvider = adapterProvider;
  }

  /**
   * Static factory equivalent to the constructor, returned as the MembersInjector interface.
   */
  public static MembersInjector<SearchRepoFragment> create(
      Provider<AccountManager> sessionProvider,
      Provider<ActivityNavigator> repoProvider,
      Provider<LoginInterceptor> prefsProvider,
      Provider<RepoSearchPresenter> presenterProvider,
      Provider<SearchRepoAdapter> adapterProvider) {
    return new SearchRepoFragmentInjector(
        sessionProvider, repoProvider, prefsProvider, presenterProvider, adapterProvider);
  }

  @Override
  public void injectMembers(SearchRepoFragment instance) {
    injectFragment(instance);
  }

  /**
   * Throws before touching any provider when given null. Base-class members are filled before
   * presenter and adapter. Each call invokes get() again, so sharing between fragments is decided
   * by the providers' scopes.
   */
  public void injectFragment(SearchRepoFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseTrackingFragmentMembersInjector.injectAccountManager(instance, sessionProvider);
    BaseTrackingFragmentMembersInjector.injectActivityNavigator(instance, repoProvider);
    BaseTrackingFragmentMembersInjector.injectLoginInterceptor(instance, prefsProvider);
    instance.presenter = presenterProvider.get();
    instance.adapter = adapterProvider.get();
  }
}
