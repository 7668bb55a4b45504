/*
 * Fills the imageAttributesMapper and userResContextMapper fields of an existing
 * SkuEntityDataMapper from two providers. injectMembers sets both fields at once and rejects a
 * null target. The two static methods each set one field from a provider passed in per call,
 * without that null check.
 */
package com.netease.meixue.data.entity.mapper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SkuEntityDataMapper_MembersInjector implements MembersInjector<SkuEntityDataMapper> {
  private final Provider<ImageAttributesEntityDataMapper> mImageAttributesEntityDataMapperProvider;
  private final Provider<UserResContextEntityDataMapper> mUserResContextEntityDataMapperProvider;

  public SkuEntityDataMapper_MembersInjector(
      Provider<ImageAttributesEntityDataMapper> mImageAttributesEntityDataMapperProvider, 
      Provider<UserResContextEntityDataMapper> mUserResContextEntityDataMapperProvider) {  
    // These asserts run only with assertions enabled, so otherwise a null provider is stored and
    // fails later, inside injectMembers.
    assert mImageAttributesEntityDataMapperProvider != null;
    this.mImageAttributesEntityDataMapperProvider = mImageAttributesEntityDataMapperProvider;
    assert mUserResContextEntityDataMapperProvider != null;
    this.mUserResContextEntityDataMapperProvider = mUserResContextEntityDataMapperProvider;
  }

  public static MembersInjector<SkuEntityDataMapper> create(
      Provider<ImageAttributesEntityDataMapper> mImageAttributesEntityDataMapperProvider, 
      Provider<UserResContextEntityDataMapper> mUserResContextEntityDataMapperProvider) {  
    return new SkuEntityDataMapper_MembersInjector(
        mImageAttributesEntityDataMapperProvider, mUserResContextEntityDataMapperProvider);
  }

  @Override
  public void injectMembers(SkuEntityDataMapper instance) {  
    // A null target is rejected with an explicit NullPointerException before any provider is asked
    // for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call takes new values from the providers and replaces whatever the constructor stored.
    // The fields have no access modifier, which lets this class assign them from the same package.
    instance.imageAttributesMapper = mImageAttributesEntityDataMapperProvider.get();
    instance.userResContextMapper = mUserResContextEntityDataMapperProvider.get();
  }

  public static void injectMImageAttributesEntityDataMapper(
      SkuEntityDataMapper instance,
      Provider<ImageAttributesEntityDataMapper> mImageAttributesEntityDataMapperProvider) {  
    instance.imageAttributesMapper = mImageAttributesEntityDataMapperProvider.get();
  }

  public static void injectMUserResContextEntityDataMapper(
      SkuEntityDataMapper instance,
      Provider<UserResContextEntityDataMapper> mUserResContextEntityDataMapperProvider) {  
    instance.userResContextMapper = mUserResContextEntityDataMapperProvider.get();
  }
}
