/*
 * Dagger factory that builds SearchRepository from nine providers, one for each constructor
 * argument. The constructor and create only store the providers. Each get call pulls a value from
 * every provider and constructs a new repository. Whether those dependencies are shared between
 * repositories depends on the providers, because this class caches nothing.
 */
package com.netease.meixue.data.repository;

import android.content.Context;

import com.netease.meixue.data.api.MeixueApi;
import com.netease.meixue.data.cache.CacheStore;
import com.netease.meixue.data.entity.mapper.BrandEntityDataMapper;
import com.netease.meixue.data.entity.mapper.NoteEntityDataMapper;
import com.netease.meixue.data.entity.mapper.ProductEntityDataMapper;
import com.netease.meixue.data.entity.mapper.RepoEntityDataMapper;
import com.netease.meixue.data.entity.mapper.TagEntityDataMapper;
import com.netease.meixue.data.entity.mapper.UserEntityDataMapper;

import javax.inject.Provider;

public final class SearchRepositoryFactory implements dagger.internal.Factory<SearchRepository> {
  private final Provider<MeixueApi> apiProvider;

  private final Provider<BrandEntityDataMapper> brandMapperProvider;

  private final Provider<RepoEntityDataMapper> repoMapperProvider;

  private final Provider<NoteEntityDataMapper> noteMapperProvider;

  private final Provider<TagEntityDataMapper> tagMapperProvider;

  private final Provider<ProductEntityDataMapper> productMapperProvider;

  private final Provider<UserEntityDataMapper> userMapperProvider;

  private final Provider<CacheStore> cacheProvider;

  private final Provider<Context> contextProvider;

  public SearchRepositoryFactory(
      Provider<MeixueApi> apiProvider,
      Provider<BrandEntityDataMapper> brandMapperProvider,
      Provider<RepoEntityDataMapper> repoMapperProvider,
      Provider<NoteEntityDataMapper> noteMapperProvider,
      Provider<TagEntityDataMapper> tagMapperProvider,
      Provider<ProductEntityDataMapper> productMapperProvider,
      Provider<UserEntityDataMapper> userMapperProvider,
      Provider<CacheStore> cacheProvider,
      Provider<Context> contextProvider) {
    // These asserts run only when assertions are enabled on the JVM. Otherwise a null provider is
    // stored and fails later, inside get.
    assert apiProvider != null;
    this.apiProvider = apiProvider;
    assert brandMapperProvider != null;
    this.brandMapperProvider = brandMapperProvider;
    assert repoMapperProvider != null;
    this.repoMapperProvider = repoMapperProvider;
    assert noteMapperProvider != null;
    this.noteMapperProvider = noteMapperProvider;
    assert tagMapperProvider != null;
    this.tagMapperProvider = tagMapperProvider;
    assert productMapperProvider != null;
    this.productMapperProvider = productMapperProvider;
    assert userMapperProvider != null;
    this.userMapperProvider = userMapperProvider;
    assert cacheProvider != null;
    this.cacheProvider = cacheProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public SearchRepository get() {
    // The argument order must match the SearchRepository constructor: api; the brand, repo, note,
    // tag, product and user mappers; then cache and context.
    return new SearchRepository(apiProvider.get(), brandMapperProvider.get(), repoMapperProvider.get(), noteMapperProvider.get(), tagMapperProvider.get(), productMapperProvider.get(), userMapperProvider.get(), cacheProvider.get(), contextProvider.get());
  }

  /**
   * Static entry point equivalent to calling the constructor, with the same checks and the same
   * nine stored providers.
   */
  public static dagger.internal.Factory<SearchRepository> create(Provider<MeixueApi> apiProvider, Provider<BrandEntityDataMapper> brandMapperProvider, Provider<RepoEntityDataMapper> repoMapperProvider, Provider<NoteEntityDataMapper> noteMapperProvider, Provider<TagEntityDataMapper> tagMapperProvider, Provider<ProductEntityDataMapper> productMapperProvider, Provider<UserEntityDataMapper> userMapperProvider, Provider<CacheStore> cacheProvider, Provider<Context> contextProvider) {  
      return new SearchRepositoryFactory(apiProvider, brandMapperProvider, repoMapperProvider, noteMapperProvider, tagMapperProvider, productMapperProvider, userMapperProvider, cacheProvider, contextProvider);
  }
}
