/*
 * Fills a ProductListAdapter's repository field with an ActivityNavigator taken from the provider;
 * ProfileAdapterFactory takes an injector of this type and applies it to each adapter it creates.
 */
package com.netease.meixue.adapter;

import com.netease.meixue.handler.ActivityNavigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProfileAdapterInjector implements MembersInjector<ProductListAdapter> {
  private final Provider<ActivityNavigator> productRepositoryProvider;

  public ProfileAdapterInjector(Provider<ActivityNavigator> productRepositoryProvider) {
    assert productRepositoryProvider != null;
    this.productRepositoryProvider = productRepositoryProvider;
  }

  @Override
  public void injectMembers(ProductListAdapter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is queried on every injection, so whether adapters share one navigator depends
    // on that provider.
    instance.repository = productRepositoryProvider.get();
  }

  public static MembersInjector<ProductListAdapter> create(Provider<ActivityNavigator> productRepositoryProvider) {
    return new ProfileAdapterInjector(productRepositoryProvider);
  }
}
