/*
 * Fills MediaMapper's two injected fields from providers, taking a value from each provider on
 * every injectMembers call. The constructor asserts that both providers are non-null, which is
 * checked only when Java assertions are enabled. Injection refuses a null target with
 * NullPointerException.
 */
package com.netease.meixue.mapper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MediaMapperMembersInjector implements MembersInjector<MediaMapper> {
  private final Provider<ImageTagMapper> imageTagMapperProvider;

  private final Provider<ProductMapper> productMapperProvider;

  public MediaMapperMembersInjector(
      Provider<ImageTagMapper> imageTagMapperProvider,
      Provider<ProductMapper> productMapperProvider) {
    assert imageTagMapperProvider != null;
    this.imageTagMapperProvider = imageTagMapperProvider;
    assert productMapperProvider != null;
    this.productMapperProvider = productMapperProvider;
  }

  @Override
  public void injectMembers(MediaMapper instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // These assignments are the only place in the shown code where MediaMapper's helper fields are
    // set, so a MediaMapper that skips this injector has null helpers.
    instance.imageTagMapper = imageTagMapperProvider.get();
    instance.productMapper = productMapperProvider.get();
  }

  public static MembersInjector<MediaMapper> create(
      Provider<ImageTagMapper> imageTagMapperProvider,
      Provider<ProductMapper> productMapperProvider) {
    return new MediaMapperMembersInjector(imageTagMapperProvider, productMapperProvider);
  }
}
