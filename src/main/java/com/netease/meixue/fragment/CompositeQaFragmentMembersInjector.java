/*
 * Injects a CompositeQaFragment. The base tracking fields (AccountManager, ActivityNavigator,
 * LoginInterceptor) are set through BaseTrackingFragmentMembersInjector, and then the presenter
 * field is assigned the Repository taken from repositoryProvider. The providers are kept from
 * construction, and each is asked once per injectMembers call.
 */
package com.netease.meixue.fragment;

import com.netease.meixue.AccountManager;
import com.netease.meixue.handler.ActivityNavigator;
import com.netease.meixue.presenter.Repository;
import com.netease.meixue.utils.LoginInterceptor;
import com.netease.meixue.view.fragment.BaseTrackingFragmentMembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CompositeQaFragmentMembersInjector implements MembersInjector<CompositeQaFragment> {
  private final Provider<AccountManager> appProvider;

  private final Provider<ActivityNavigator> presenterProvider;

  private final Provider<LoginInterceptor> storeProvider;

  private final Provider<Repository> repositoryProvider;

  public CompositeQaFragmentMembersInjector(
      Provider<AccountManager> appProvider,
      Provider<ActivityNavigator> presenterProvider,
      Provider<LoginInterceptor> storeProvider,
      Provider<Repository> repositoryProvider) {  
    // These checks exist only when assertions are enabled. Otherwise a null provider is kept and
    // only surfaces as a NullPointerException during injection.
    assert appProvider != null;
    this.appProvider = appProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert storeProvider != null;
    this.storeProvider = storeProvider;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<CompositeQaFragment> create(
      Provider<AccountManager> appProvider,
      Provider<ActivityNavigator> presenterProvider,
      Provider<LoginInterceptor> storeProvider,
      Provider<Repository> repositoryProvider) {
      // Only forwards to the constructor, with the same argument order.
      return new CompositeQaFragmentMembersInjector(appProvider, presenterProvider, storeProvider, repositoryProvider);
  }

  @Override
  public void injectMembers(CompositeQaFragment instance) {
    // Fails fast on a null target, before any provider is touched.
    if (instance == null)
    {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseTrackingFragmentMembersInjector.injectAccountManager(instance, appProvider);
    BaseTrackingFragmentMembersInjector.injectActivityNavigator(instance, presenterProvider);
    BaseTrackingFragmentMembersInjector.injectLoginInterceptor(instance, storeProvider);
    // The subclass field is typed to accept whatever the Repository provider returns, and it is
    // assigned after the shared base fields.
    instance.presenter = repositoryProvider.get();
  }
}
