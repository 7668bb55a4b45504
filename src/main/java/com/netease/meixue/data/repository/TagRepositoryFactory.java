/*
 * Produces a new TagRepository on every get(). It passes the MeixueApi and TagEntityDataMapper
 * from their providers to the constructor, then runs the members injector on the object before
 * returning it. The static create method only forwards its three arguments to the constructor.
 */
package com.netease.meixue.data.repository;

import com.netease.meixue.data.api.MeixueApi;
import com.netease.meixue.data.entity.mapper.TagEntityDataMapper;

import dagger.MembersInjector;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class TagRepositoryFactory implements Factory<TagRepository> {
  private final MembersInjector<TagRepository> membersInjector;

  private final Provider<MeixueApi> apiProvider;

  private final Provider<TagEntityDataMapper> tagMapperProvider;

  public TagRepositoryFactory(
      MembersInjector<TagRepository> membersInjector,
      Provider<MeixueApi> apiProvider,
      Provider<TagEntityDataMapper> tagMapperProvider) {
    // These asserts act only when assertions are enabled. Otherwise a null provider is stored and
    // fails at the first get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
    assert tagMapperProvider != null;
    this.tagMapperProvider = tagMapperProvider;
  }

  @Override
  public TagRepository get() {
    return MembersInjectors.injectMembers(
        membersInjector, new TagRepository(apiProvider.get(), tagMapperProvider.get()));
  }

  public static Factory<TagRepository> create(
      MembersInjector<TagRepository> membersInjector,
      Provider<MeixueApi> apiProvider,
      Provider<TagEntityDataMapper> tagMapperProvider) {
    return new TagRepositoryFactory(membersInjector, apiProvider, tagMapperProvider);
  }
}
