/*
 * Sets the userEntityDataMapper field of an already built ResourceContentEntityDataMapper from a
 * provider. injectMembers does this for the instance passed in, using the provider held since
 * construction, while the static injectUserEntityDataMapper takes the provider on each call.
 */
package com.netease.meixue.data.entity.mapper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ResourceContentEntityDataMapper_MembersInjector implements MembersInjector<ResourceContentEntityDataMapper> {

  private final Provider<UserEntityDataMapper> userEntityDataMapperProvider;

  public ResourceContentEntityDataMapper_MembersInjector(
      Provider<UserEntityDataMapper> userEntityDataMapperProvider) {
    assert userEntityDataMapperProvider != null;
    this.userEntityDataMapperProvider = userEntityDataMapperProvider;
  }

  public static MembersInjector<ResourceContentEntityDataMapper> create(
      Provider<UserEntityDataMapper> userEntityDataMapperProvider) {
    return new ResourceContentEntityDataMapper_MembersInjector(userEntityDataMapperProvider);
  }

  @Override
  public void injectMembers(ResourceContentEntityDataMapper instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.userEntityDataMapper = userEntityDataMapperProvider.get();
  }

  /**
   * Unlike injectMembers, this does not check for a null instance, so a null one fails with the
   * runtime's own NullPointerException.
   */
  public static void injectUserEntityDataMapper(
      ResourceContentEntityDataMapper instance,
      Provider<UserEntityDataMapper> userEntityDataMapperProvider) {
    instance.userEntityDataMapper = userEntityDataMapperProvider.get();
  }
}
