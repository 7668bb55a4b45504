/*
 * Fills the resourceContentMapper field of a ResourceContentsCacheHelper, asking the mapper
 * provider for a value on every injection. injectMembers rejects a null target with a
 * NullPointerException first, while the static injectMapper makes the same assignment from a given
 * provider without that explicit check.
 */
package com.netease.meixue.data.model;

import com.netease.meixue.data.entity.mapper.ResourceContentEntityDataMapper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ResourceContentsCacheHelper_MembersInjector implements MembersInjector<ResourceContentsCacheHelper> {

  private final Provider<ResourceContentEntityDataMapper> mapperProvider;

  public ResourceContentsCacheHelper_MembersInjector(Provider<ResourceContentEntityDataMapper> mapperProvider) {
    assert mapperProvider != null;
    this.mapperProvider = mapperProvider;
  }

  public static MembersInjector<ResourceContentsCacheHelper> create(Provider<ResourceContentEntityDataMapper> mapperProvider) {
    return new ResourceContentsCacheHelper_MembersInjector(mapperProvider);
  }

  @Override
  public void injectMembers(ResourceContentsCacheHelper instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Whether each injection gets a new mapper or a shared one depends on the provider's scope,
    // not on this class.
    instance.resourceContentMapper = mapperProvider.get();
  }

  public static void injectMapper(ResourceContentsCacheHelper instance, Provider<ResourceContentEntityDataMapper> mapperProvider) {
    instance.resourceContentMapper = mapperProvider.get();
  }
}
