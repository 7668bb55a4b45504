/*
 * Fills a SearchContentFragment's injected fields from five Dagger providers. The constructor
 * stores the providers. injectMembers first sets the three base-class fields through
 * BaseTrackingFragmentMembersInjector's static helpers, then assigns the presenter and RxBus
 * directly. create and injectSearchContentFragment both lead into the same constructor or
 * injectMembers path.
 */
package com.netease.meixue.search.resultpage;

import com.netease.meixue.AccountManager;
import com.netease.meixue.handler.ActivityNavigator;
import com.netease.meixue.presenter.SearchContentPresenter;
import com.netease.meixue.utils.LoginInterceptor;
import com.netease.meixue.utils.RxBus;
import com.netease.meixue.view.fragment.BaseTrackingFragmentMembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchContentFragmentMembersInjector implements MembersInjector<SearchContentFragment> {
  private final Provider<SearchContentPresenter> searchContentPresenterProvider;

  private final Provider<RxBus> rxBusProvider;

  public SearchContentFragmentMembersInjector(
      Provider<AccountManager> accountManagerProvider,
      Provider<ActivityNavigator> activityNavigatorProvider,
      Provider<LoginInterceptor> loginInterceptorProvider,
      Provider<SearchContentPresenter> searchContentPresenterProvider,
      Provider<RxBus> rxBusProvider) { 
    // These asserts only run when the JVM enables assertions. Otherwise a null provider is stored
    // silently and fails later, at get() inside injectMembers.
    assert accountManagerProvider != null;
    this.accountManagerProvider = accountManagerProvider;
    assert activityNavigatorProvider != null;
    this.activityNavigatorProvider = activityNavigatorProvider;
    assert loginInterceptorProvider != null;
    this.loginInterceptorProvider = loginInterceptorProvider;
    assert searchContentPresenterProvider != null;
    this.searchContentPresenterProvider = searchContentPresenterProvider;
    assert rxBusProvider != null;
    this.rxBusProvider = rxBusProvider;
  }

  @Override
  public void injectMembers(SearchContentFragment instance) {  
    // A null target fails here, before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The inherited fields are set first, through the base class's helpers. The fields declared on
    // SearchContentFragment itself follow.
    BaseTrackingFragmentMembersInjector.injectAccountManager(instance, accountManagerProvider);
    BaseTrackingFragmentMembersInjector.injectNavigator(instance, activityNavigatorProvider);
    BaseTrackingFragmentMembersInjector.injectLoginInterceptor(instance, loginInterceptorProvider);
    // get() is called once per injection, so whether two fragments share a presenter depends on
    // the provider's scope.
    instance.presenter = searchContentPresenterProvider.get();
    instance.rxBus = rxBusProvider.get();
  }

  public static MembersInjector<SearchContentFragment> create(
      Provider<AccountManager> accountManagerProvider,
      Provider<ActivityNavigator> activityNavigatorProvider,
      Provider<LoginInterceptor> loginInterceptorProvider,
      Provider<SearchContentPresenter> searchContentPresenterProvider,
      Provider<RxBus> rxBusProvider) { 
    return new SearchContentFragmentMembersInjector(accountManagerProvider, activityNavigatorProvider, loginInterceptorProvider, searchContentPresenterProvider, rxBusProvider);
  }

  /**
   * These fields are declared after the methods that use them. Java allows this, and the
   * constructor still assigns every final field exactly once.
   */
  private final Provider<AccountManager> accountManagerProvider;

  private final Provider<ActivityNavigator> activityNavigatorProvider;

  private final Provider<LoginInterceptor> loginInterceptorProvider;

  /**
   * This only delegates, so it keeps the null check and injection order of injectMembers.
   */
  public void injectSearchContentFragment(SearchContentFragment searchContentFragment) {
    injectMembers(searchContentFragment);
  }
}
