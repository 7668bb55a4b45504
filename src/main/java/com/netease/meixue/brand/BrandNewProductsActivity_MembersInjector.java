/*
 * Fills a BrandNewProductsActivity's fields from four providers. The navigator, account manager
 * and login interceptor go through the BaseActivityInjector helpers for the inherited fields, and
 * the BrandProductsRequest provider fills brandPresenter. Each injectMembers call asks every
 * provider again, so one injector can serve several activity instances.
 */
package com.netease.meixue.brand;

import dagger.MembersInjector;

import com.netease.meixue.AccountManager;
import com.netease.meixue.brand.request.BrandProductsRequest;
import com.netease.meixue.handler.ActivityNavigator;
import com.netease.meixue.utils.LoginInterceptor;
import com.netease.meixue.view.activity.BaseActivityInjector;

import javax.inject.Provider;

public final class BrandNewProductsActivity_MembersInjector implements MembersInjector<BrandNewProductsActivity> {
  private final Provider<ActivityNavigator> apiProvider;

  private final Provider<AccountManager> accountProvider;

  private final Provider<LoginInterceptor> validatorProvider;

  private final Provider<BrandProductsRequest> presenterProvider;

  public BrandNewProductsActivity_MembersInjector(Provider<ActivityNavigator> apiProvider, Provider<AccountManager> accountProvider, Provider<LoginInterceptor> validatorProvider, Provider<BrandProductsRequest> presenterProvider) {  
    // These asserts run only when assertions are enabled. Otherwise a null provider shows up later
    // as a NullPointerException from injectMembers.
    assert apiProvider != null;
    this.apiProvider = apiProvider;  
    assert accountProvider != null;
    this.accountProvider = accountProvider;  
    assert validatorProvider != null;
    this.validatorProvider = validatorProvider;  
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<BrandNewProductsActivity> create(Provider<ActivityNavigator> apiProvider, Provider<AccountManager> accountProvider, Provider<LoginInterceptor> validatorProvider, Provider<BrandProductsRequest> presenterProvider) {  
    return new BrandNewProductsActivity_MembersInjector(apiProvider, accountProvider, validatorProvider, presenterProvider);
  }

  @Override
  public void injectMembers(BrandNewProductsActivity instance) {
    // A null target is refused before any provider is consulted.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The inherited fields are set before the activity's own field.
    BaseActivityInjector.injectNavigator(instance, apiProvider);
    BaseActivityInjector.injectAccountManager(instance, accountProvider);
    BaseActivityInjector.injectLoginInterceptor(instance, validatorProvider);
    instance.brandPresenter = presenterProvider.get();
  }
}
