/*
 * Fills a CategoryPresenter's repository and cache fields from two providers, each asserted
 * non-null and stored at construction. injectMembers rejects a null presenter with
 * NullPointerException, asks both providers again on every call, and writes the package-visible
 * fields directly.
 */
package com.netease.meixue.category;

import com.netease.meixue.data.cache.CacheStore;
import com.netease.meixue.data.interactor.home.CategoryRequest;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CategoryPresenterMembersInjector implements MembersInjector<CategoryPresenter> {
  private final Provider<CategoryRequest> repositoryProvider;

  private final Provider<CacheStore> cacheProvider;

  public CategoryPresenterMembersInjector(
      Provider<CategoryRequest> repositoryProvider, Provider<CacheStore> cacheProvider) {
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert cacheProvider != null;
    this.cacheProvider = cacheProvider;
  }

  public static MembersInjector<CategoryPresenter> create(
      Provider<CategoryRequest> repositoryProvider, Provider<CacheStore> cacheProvider) {
    return new CategoryPresenterMembersInjector(repositoryProvider, cacheProvider);
  }

  @Override
  public void injectMembers(CategoryPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.repository = repositoryProvider.get();
    instance.cache = cacheProvider.get();
  }
}
