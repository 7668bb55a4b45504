/*
 * Supplies LegacyResourceContentEntityDataMapper instances for dependency injection from providers
 * of its two mapper dependencies. get() builds a new mapper on every call, taking the user and
 * social mappers from their providers at that moment. create() wraps the providers, and the static
 * newLegacyResourceContentEntityDataMapper skips providers for callers that already hold both
 * mappers.
 */
package com.netease.meixue.data.entity.mapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LegacyResourceContentEntityDataMapper_Factory implements Factory<LegacyResourceContentEntityDataMapper> {
  private final Provider<UserEntityDataMapper> userEntityDataMapperProvider;
  private final Provider<SocialEntityDataMapper> socialEntityDataMapperProvider;

  public LegacyResourceContentEntityDataMapper_Factory(
      Provider<UserEntityDataMapper> userEntityDataMapperProvider,
      Provider<SocialEntityDataMapper> socialEntityDataMapperProvider) {  
    // These null checks run only when Java assertions are enabled; otherwise a null provider shows
    // up later as a NullPointerException in get().
    assert userEntityDataMapperProvider != null;
    this.userEntityDataMapperProvider = userEntityDataMapperProvider;
    assert socialEntityDataMapperProvider != null;
    this.socialEntityDataMapperProvider = socialEntityDataMapperProvider;
  }

  @Override
  public LegacyResourceContentEntityDataMapper get() {  
    return new LegacyResourceContentEntityDataMapper(userEntityDataMapperProvider.get(), socialEntityDataMapperProvider.get());
  }

  public static Factory<LegacyResourceContentEntityDataMapper> create(Provider<UserEntityDataMapper> userEntityDataMapperProvider,
      Provider<SocialEntityDataMapper> socialEntityDataMapperProvider) {  
    return new LegacyResourceContentEntityDataMapper_Factory(userEntityDataMapperProvider, socialEntityDataMapperProvider);
  }

  public static LegacyResourceContentEntityDataMapper newLegacyResourceContentEntityDataMapper(UserEntityDataMapper userEntityDataMapper, SocialEntityDataMapper socialEntityDataMapper) {
    return new LegacyResourceContentEntityDataMapper(userEntityDataMapper, socialEntityDataMapper);
  }
}
