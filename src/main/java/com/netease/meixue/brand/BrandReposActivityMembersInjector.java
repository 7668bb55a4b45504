/*
 * Dagger members injector for BrandReposActivity. It sets the fields that the base activity
 * declares through BaseActivityInjector's static helpers (navigator, account manager, login
 * interceptor), then sets the activity's repoPresenter field to a BrandReposRequest. Construction
 * stores the four providers, and each injection reads them in a fixed order.
 */
package com.netease.meixue.brand;

import com.netease.meixue.AccountManager;
import com.netease.meixue.brand.request.BrandReposRequest;
import com.netease.meixue.handler.ActivityNavigator;
import com.netease.meixue.utils.LoginInterceptor;
import com.netease.meixue.view.activity.BaseActivityInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BrandReposActivityMembersInjector implements MembersInjector<BrandReposActivity> {
  /**
   * Supplies the ActivityNavigator despite the field name.
   */
  private final Provider<ActivityNavigator> apiClientProvider;

  /**
   * Supplies the AccountManager.
   */
  private final Provider<AccountManager> dataRepositoryProvider;

  /**
   * Supplies the LoginInterceptor.
   */
  private final Provider<LoginInterceptor> preferencesProvider;

  private final Provider<BrandReposRequest> reposRequestProvider;

  public BrandReposActivityMembersInjector(Provider<ActivityNavigator> apiClientProvider, Provider<AccountManager> dataRepositoryProvider, Provider<LoginInterceptor> preferencesProvider, Provider<BrandReposRequest> reposRequestProvider) {
    // These null checks run only when Java assertions are enabled.
    assert apiClientProvider != null;
    this.apiClientProvider = apiClientProvider;
    assert dataRepositoryProvider != null;
    this.dataRepositoryProvider = dataRepositoryProvider;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
    assert reposRequestProvider != null;
    this.reposRequestProvider = reposRequestProvider;
  }

  public static MembersInjector<BrandReposActivity> create(Provider<ActivityNavigator> apiClientProvider, Provider<AccountManager> dataRepositoryProvider, Provider<LoginInterceptor> preferencesProvider, Provider<BrandReposRequest> reposRequestProvider) {
      return new BrandReposActivityMembersInjector(apiClientProvider, dataRepositoryProvider, preferencesProvider, reposRequestProvider);
  }

  @Override
  public void injectMembers(BrandReposActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivityInjector.injectNavigator(instance, apiClientProvider);
    BaseActivityInjector.injectAccountManager(instance, dataRepositoryProvider);
    BaseActivityInjector.injectLoginInterceptor(instance, preferencesProvider);
    // The field named repoPresenter receives a BrandReposRequest, not a presenter class.
    instance.repoPresenter = reposRequestProvider.get();
  }
}
