/*
 * Sets the injectable fields of a SearchProductFragment through Dagger's MembersInjector contract.
 * The providers are kept from construction. injectFragment first passes three of them to
 * BaseTrackingFragmentMembersInjector's helpers for the base-class fields. It then assigns a
 * BrandSearchPresenter, a SearchProductAdapter2 and a navigator taken from the same
 * ActivityNavigator provider that the base helper used.
 */
package com.netease.meixue.search.resultpage;

import com.netease.meixue.AccountManager;
import com.netease.meixue.adapter.SearchProductAdapter2;
import com.netease.meixue.handler.ActivityNavigator;
import com.netease.meixue.presenter.BrandSearchPresenter;
import com.netease.meixue.utils.LoginInterceptor;
import com.netease.meixue.view.fragment.BaseTrackingFragmentMembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchProductFragmentInjector implements MembersInjector<SearchProductFragment> {
  private final Provider<AccountManager> sessionProvider;

  private final Provider<ActivityNavigator> repoProvider;

  private final Provider<LoginInterceptor> prefsProvider;

  private final Provider<BrandSearchPresenter> presenterProvider;

  private final Provider<SearchProductAdapter2> adapterProvider;

  public SearchProductFragmentInjector(
      Provider<AccountManager> sessionProvider,
      Provider<ActivityNavigator> repoProvider,
      Provider<LoginInterceptor> prefsProvider,
      Provider<BrandSearchPresenter> presenterProvider,
      Provider<SearchProductAdapter2> adapterProvider) {
    // These asserts check only when Java assertions are enabled; otherwise a null provider is
    // accepted and fails on first use.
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
   * Static form of the constructor, typed as MembersInjector so callers depend only on the
   * interface.
   */
  public static MembersInjector<SearchProductFragment> create(
      Provider<AccountManager> sessionProvider,
      Provider<ActivityNavigator> repoProvider,
      Provider<LoginInterceptor> prefsProvider,
      Provider<BrandSearchPresenter> presenterProvider,
      Provider<SearchProductAdapter2> adapterProvider) {
    return new SearchProductFragmentInjector(
        sessionProvider, repoProvider, prefsProvider, presenterProvider, adapterProvider);
  }

  @Override
  public void injectMembers(SearchProductFragment instance) {
    injectFragment(instance);
  }

  /**
   * Null is refused before any provider is called. Base-class fields are set first, then the
   * fragment's own presenter, adapter and navigator, each from a fresh get().
   */
  public void injectFragment(SearchProductFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseTrackingFragmentMembersInjector.injectAccountManager(instance, sessionProvider);
    BaseTrackingFragmentMembersInjector.injectActivityNavigator(instance, repoProvider);
    BaseTrackingFragmentMembersInjector.injectLoginInterceptor(instance, prefsProvider);
    instance.presenter = presenterProvider.get();
    instance.adapter = adapterProvider.get();
    // A second, separate get() on repoProvider. navigator holds the same instance the base helper
    // received only if that provider returns a shared one.
    instance.navigator = repoProvider.get();
  }
}
