/*
 * Builds SkuEntityDataMapper for Dagger. get() takes one mapper from each provider and passes them
 * to the constructor. It then runs the members injector on the new instance, which sets the same
 * two fields again from its own providers, so those values replace the constructor's before the
 * mapper is returned.
 */
package com.netease.meixue.data.entity.mapper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SkuEntityDataMapper_Factory implements Factory<SkuEntityDataMapper> {
  private final MembersInjector<SkuEntityDataMapper> skuEntityDataMapperMembersInjector;
  private final Provider<ImageAttributesEntityDataMapper> imageAttributesEntityDataMapperProvider;
  private final Provider<UserResContextEntityDataMapper> userResContextEntityDataMapperProvider;

  public SkuEntityDataMapper_Factory(
      MembersInjector<SkuEntityDataMapper> skuEntityDataMapperMembersInjector, 
      Provider<ImageAttributesEntityDataMapper> imageAttributesEntityDataMapperProvider, 
      Provider<UserResContextEntityDataMapper> userResContextEntityDataMapperProvider) {
    // These asserts check for null only when Java assertions are enabled; otherwise a null
    // provider fails later, inside get().
    assert skuEntityDataMapperMembersInjector != null;
    this.skuEntityDataMapperMembersInjector = skuEntityDataMapperMembersInjector;
    assert imageAttributesEntityDataMapperProvider != null;
    this.imageAttributesEntityDataMapperProvider = imageAttributesEntityDataMapperProvider;
    assert userResContextEntityDataMapperProvider != null;
    this.userResContextEntityDataMapperProvider = userResContextEntityDataMapperProvider;
  }

  @Override
  public SkuEntityDataMapper get() {  
    return MembersInjectors.injectMembers(
        skuEntityDataMapperMembersInjector, new SkuEntityDataMapper(imageAttributesEntityDataMapperProvider.get(), userResContextEntityDataMapperProvider.get()));
  }

  /**
   * Static entry point that wraps the three arguments in a new factory on each call; unlike the
   * no-argument mapper factories, nothing is shared.
   */
  public static Factory<SkuEntityDataMapper> create(
      MembersInjector<SkuEntityDataMapper> skuEntityDataMapperMembersInjector, 
      Provider<ImageAttributesEntityDataMapper> imageAttributesEntityDataMapperProvider, 
      Provider<UserResContextEntityDataMapper> userResContextEntityDataMapperProvider) {  
    return new SkuEntityDataMapper_Factory(
        skuEntityDataMapperMembersInjector, imageAttributesEntityDataMapperProvider, userResContextEntityDataMapperProvider);
  }
}
