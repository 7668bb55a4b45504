/*
 * Sets the resourceSummaryMapper field of an existing SkincareRepository from a provider, as the
 * step that follows its constructor.
 */
package com.netease.meixue.data.repository;

import com.netease.meixue.data.entity.mapper.ResourceSummaryEntityDataMapper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SkincareRepositoryMembersInjector
    implements MembersInjector<SkincareRepository> {
  private final Provider<ResourceSummaryEntityDataMapper> mapperProvider;

  public SkincareRepositoryMembersInjector(
      Provider<ResourceSummaryEntityDataMapper> mapperProvider) {
    assert mapperProvider != null;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public void injectMembers(SkincareRepository instance) {
    // A null instance fails at once with an explicit message, before any write to the field.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked on each injection, so each repository gets whatever it returns at that
    // time.
    instance.resourceSummaryMapper = mapperProvider.get();
  }

  public static MembersInjector<SkincareRepository> create(
      Provider<ResourceSummaryEntityDataMapper> mapperProvider) {
    return new SkincareRepositoryMembersInjector(mapperProvider);
  }
}
