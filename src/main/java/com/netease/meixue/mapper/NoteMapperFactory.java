/*
 * Dagger factory for NoteMapper that holds one provider per constructor dependency and, on every
 * get(), passes a value from each into a new NoteMapper. create() returns a new factory on each
 * call.
 */
package com.netease.meixue.mapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NoteMapperFactory implements Factory<NoteMapper> {
  private final Provider<ProductMapper> productMapperProvider;

  private final Provider<UserMapper> authorMapperProvider;

  private final Provider<TagMapper> tagMapperProvider;

  private final Provider<ImageMapper> imageMapperProvider;

  /**
   * The asserts reject null providers only when Java assertions are enabled; otherwise a null
   * provider shows up as a NullPointerException at the first get().
   */
  public NoteMapperFactory(
      Provider<ProductMapper> productMapperProvider,
      Provider<UserMapper> authorMapperProvider,
      Provider<TagMapper> tagMapperProvider,
      Provider<ImageMapper> imageMapperProvider) {
    assert productMapperProvider != null;
    this.productMapperProvider = productMapperProvider;
    assert authorMapperProvider != null;
    this.authorMapperProvider = authorMapperProvider;
    assert tagMapperProvider != null;
    this.tagMapperProvider = tagMapperProvider;
    assert imageMapperProvider != null;
    this.imageMapperProvider = imageMapperProvider;
  }

  @Override
  public NoteMapper get() {
    // The argument order must match NoteMapper's constructor: product, author, tag, image.
    return new NoteMapper(
        productMapperProvider.get(),
        authorMapperProvider.get(),
        tagMapperProvider.get(),
        imageMapperProvider.get());
  }

  public static Factory<NoteMapper> create(
      Provider<ProductMapper> productMapperProvider,
      Provider<UserMapper> authorMapperProvider,
      Provider<TagMapper> tagMapperProvider,
      Provider<ImageMapper> imageMapperProvider) {
    return new NoteMapperFactory(
        productMapperProvider, authorMapperProvider, tagMapperProvider, imageMapperProvider);
  }
}
