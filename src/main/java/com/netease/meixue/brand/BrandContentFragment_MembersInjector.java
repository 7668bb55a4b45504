/*
 * Fills the dependency fields of a BrandContentFragment from five providers. The account manager,
 * navigator and login interceptor go through the static helpers in
 * BaseTrackingFragmentMembersInjector, and the other two providers are read straight into the
 * fragment's own fields. A caller builds one instance with create and may reuse it for many
 * fragments, because each injectMembers call asks every provider for a value anew.
 */
package com.netease.meixue.brand;

import dagger.MembersInjector;

import com.netease.meixue.AccountManager;
import com.netease.meixue.handler.ActivityNavigator;
import com.netease.meixue.presenter.action.PraisePresenter;
import com.netease.meixue.utils.LoginInterceptor;
import com.netease.meixue.view.fragment.BaseTrackingFragmentMembersInjector;

import javax.inject.Provider;

public final class BrandContentFragment_MembersInjector implements MembersInjector<BrandContentFragment> {
  private final Provider<AccountManager> accountProvider;

  /**
   * Supplies the ActivityNavigator that is handed to the navigator helper in injectMembers.
   */
  private final Provider<ActivityNavigator> configProvider;

  private final Provider<LoginInterceptor> fileProvider;

  private final Provider<BrandContentPresenter> presenterProvider;

  private final Provider<PraisePresenter> apiProvider;

  public BrandContentFragment_MembersInjector(
      Provider<AccountManager> accountProvider,
      Provider<ActivityNavigator> configProvider,
      Provider<LoginInterceptor> fileProvider,
      Provider<BrandContentPresenter> presenterProvider,
      Provider<PraisePresenter> apiProvider) {  
    // Java asserts run only when assertions are enabled. With them off, a null provider is
    // accepted here and fails later as a NullPointerException at its first get() in injectMembers.
    assert accountProvider != null;
    this.accountProvider = accountProvider;  
    assert configProvider != null;
    this.configProvider = configProvider;  
    assert fileProvider != null;
    this.fileProvider = fileProvider;  
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;  
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  public static MembersInjector<BrandContentFragment> create(
      Provider<AccountManager> accountProvider, 
      Provider<ActivityNavigator> configProvider, 
      Provider<LoginInterceptor> fileProvider, 
      Provider<BrandContentPresenter> presenterProvider, 
      Provider<PraisePresenter> apiProvider) {  
    return new BrandContentFragment_MembersInjector(accountProvider, configProvider, fileProvider, presenterProvider, apiProvider);
  }

  @Override
  public void injectMembers(BrandContentFragment instance) {
    // A null fragment is refused before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The inherited fields are set first through the static helpers, then the fields declared on
    // the fragment itself.
    BaseTrackingFragmentMembersInjector.injectAccountManager(instance, accountProvider);
    BaseTrackingFragmentMembersInjector.injectNavigator(instance, configProvider);
    BaseTrackingFragmentMembersInjector.injectLoginInterceptor(instance, fileProvider);
    // Each get() here yields the value for this fragment; whether it is a shared instance depends
    // on the provider's binding.
    instance.praisePresenter = presenterProvider.get();
    instance.presenter = apiProvider.get();
  }
}
