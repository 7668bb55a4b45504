/*
 * Dagger factory for ProductEntityDataMapper. It keeps one provider for each constructor
 * dependency. Each get() takes one value from every provider, in the constructor's parameter order
 * (SKU, brand, tag, image attributes, user context, user), and builds a new mapper from them. The
 * static create() wraps the same six providers in a new factory.
 */
package com.netease.meixue.data.entity.mapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProductEntityDataMapper_Factory implements Factory<ProductEntityDataMapper> {
  /**
   * Each of these providers is queried once on every get() call, so whether collaborators are
   * shared between mappers depends on how the providers are bound.
   */
  private final Provider<SkuEntityDataMapper> skuEntityDataMapperProvider;

  private final Provider<BrandEntityDataMapper> brandEntityDataMapperProvider;

  private final Provider<TagEntityDataMapper> tagEntityDataMapperProvider;

  private final Provider<ImageAttributesEntityDataMapper>
      imageAttributesEntityDataMapperProvider;

  private final Provider<UserResContextEntityDataMapper>
      userResContextEntityDataMapperProvider;

  private final Provider<UserEntityDataMapper> userEntityDataMapperProvider;

  public ProductEntityDataMapper_Factory(
      Provider<SkuEntityDataMapper> skuEntityDataMapperProvider,
      Provider<BrandEntityDataMapper> brandEntityDataMapperProvider,
      Provider<TagEntityDataMapper> tagEntityDataMapperProvider,
      Provider<ImageAttributesEntityDataMapper> imageAttributesEntityDataMapperProvider,
      Provider<UserResContextEntityDataMapper> userResContextEntityDataMapperProvider,
      Provider<UserEntityDataMapper> userEntityDataMapperProvider) {
    // These checks run only when Java assertions are enabled. Without them, a null provider is
    // stored and fails at the first get().
    assert skuEntityDataMapperProvider != null;
    this.skuEntityDataMapperProvider = skuEntityDataMapperProvider;
    assert brandEntityDataMapperProvider != null;
    this.brandEntityDataMapperProvider = brandEntityDataMapperProvider;
    assert tagEntityDataMapperProvider != null;
    this.tagEntityDataMapperProvider = tagEntityDataMapperProvider;
    assert imageAttributesEntityDataMapperProvider != null;
    this.imageAttributesEntityDataMapperProvider = imageAttributesEntityDataMapperProvider;
    assert userResContextEntityDataMapperProvider != null;
    this.userResContextEntityDataMapperProvider = userResContextEntityDataMapperProvider;
    assert userEntityDataMapperProvider != null;
    this.userEntityDataMapperProvider = userEntityDataMapperProvider;
  }

  @Override
  public ProductEntityDataMapper get() {
    // The arguments follow the constructor's parameter order. All six parameter types are
    // distinct, so a swapped argument fails to compile instead of silently miswiring.
    return new ProductEntityDataMapper(
        skuEntityDataMapperProvider.get(),
        brandEntityDataMapperProvider.get(),
        tagEntityDataMapperProvider.get(),
        imageAttributesEntityDataMapperProvider.get(),
        userResContextEntityDataMapperProvider.get(),
        userEntityDataMapperProvider.get());
  }

  /**
   * Equivalent to calling the constructor, but the result is returned typed as Dagger's Factory
   * interface.
   */
  public static Factory<ProductEntityDataMapper> create(
      Provider<SkuEntityDataMapper> skuEntityDataMapperProvider,
      Provider<BrandEntityDataMapper> brandEntityDataMapperProvider,
      Provider<TagEntityDataMapper> tagEntityDataMapperProvider,
      Provider<ImageAttributesEntityDataMapper> imageAttributesEntityDataMapperProvider,
      Provider<UserResContextEntityDataMapper> userResContextEntityDataMapperProvider,
      Provider<UserEntityDataMapper> userEntityDataMapperProvider) {
    return new ProductEntityDataMapper_Factory(
        skuEntityDataMapperProvider,
        brandEntityDataMapperProvider,
        tagEntityDataMapperProvider,
        imageAttributesEntityDataMapperProvider,
        userResContextEntityDataMapperProvider,
        userEntityDataMapperProvider);
  }
}
