/*
 * Fills HomeEntityMapper's three field-injected mappers (tag, repo and product) from providers
 * once an instance exists. injectMembers sets all three in a single call and rejects a null
 * instance. The static inject methods each set one field from a provider passed in by the caller
 * and have no null check. Each injection calls get() on its provider anew, so whether mappers are
 * shared is left to the providers.
 */
package com.netease.meixue.data.entity.mapper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeEntityMapper_MembersInjector implements MembersInjector<HomeEntityMapper> {
  private final Provider<TagEntityDataMapper> mTagEntityDataMapperProvider;
  private final Provider<RepoEntityDataMapper> mRepoEntityDataMapperProvider;
  private final Provider<ProductEntityDataMapper> mProductEntityDataMapperProvider;

  public HomeEntityMapper_MembersInjector(
      Provider<TagEntityDataMapper> mTagEntityDataMapperProvider,
      Provider<RepoEntityDataMapper> mRepoEntityDataMapperProvider,
      Provider<ProductEntityDataMapper> mProductEntityDataMapperProvider) {
    assert mTagEntityDataMapperProvider != null;
    this.mTagEntityDataMapperProvider = mTagEntityDataMapperProvider;
    assert mRepoEntityDataMapperProvider != null;
    this.mRepoEntityDataMapperProvider = mRepoEntityDataMapperProvider;
    assert mProductEntityDataMapperProvider != null;
    this.mProductEntityDataMapperProvider = mProductEntityDataMapperProvider;
  }

  public static MembersInjector<HomeEntityMapper> create(
      Provider<TagEntityDataMapper> mTagEntityDataMapperProvider,
      Provider<RepoEntityDataMapper> mRepoEntityDataMapperProvider,
      Provider<ProductEntityDataMapper> mProductEntityDataMapperProvider) {
    return new HomeEntityMapper_MembersInjector(
        mTagEntityDataMapperProvider,
        mRepoEntityDataMapperProvider,
        mProductEntityDataMapperProvider);
  }

  @Override
  public void injectMembers(HomeEntityMapper instance) {
    // Failing here gives a null instance a descriptive message before any field is written,
    // instead of a bare NullPointerException on the first assignment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.tagEntityDataMapper = mTagEntityDataMapperProvider.get();
    instance.repoEntityDataMapper = mRepoEntityDataMapperProvider.get();
    instance.productEntityDataMapper = mProductEntityDataMapperProvider.get();
  }

  /**
   * Sets only the tag mapper field; a null instance throws NullPointerException on the assignment.
   */
  public static void injectMTagEntityDataMapper(
      HomeEntityMapper instance, Provider<TagEntityDataMapper> mTagEntityDataMapperProvider) {
    instance.tagEntityDataMapper = mTagEntityDataMapperProvider.get();
  }

  /**
   * Sets only the repo mapper field, with the same missing null check as the other static setters.
   */
  public static void injectMRepoEntityDataMapper(
      HomeEntityMapper instance, Provider<RepoEntityDataMapper> mRepoEntityDataMapperProvider) {
    instance.repoEntityDataMapper = mRepoEntityDataMapperProvider.get();
  }

  /**
   * Sets only the product mapper field, again without a null check on the instance.
   */
  public static void injectMProductEntityDataMapper(
      HomeEntityMapper instance,
      Provider<ProductEntityDataMapper> mProductEntityDataMapperProvider) {
    instance.productEntityDataMapper = mProductEntityDataMapperProvider.get();
  }
}
