/*
 * Sets the injected productRepository field of an ImageUploadPresenter from a ListRequest
 * provider, asking the provider again on each injectMembers call.
 */
package com.netease.meixue.presenter;

import com.netease.meixue.data.request.ListRequest;

import dagger.MembersInjector;

public final class ImageUploadPresenterMembersInjector implements
    MembersInjector<ImageUploadPresenter> {
  private final javax.inject.Provider<ListRequest> repositoryProvider;

  public ImageUploadPresenterMembersInjector(
      javax.inject.Provider<ListRequest> repositoryProvider) {
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public void injectMembers(ImageUploadPresenter instance) {
    // A null target is rejected before the provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The field is package-private, so this class in the same package can assign it directly.
    instance.productRepository = repositoryProvider.get();
  }

  public static MembersInjector<ImageUploadPresenter> create(
      javax.inject.Provider<ListRequest> repositoryProvider) {
    return new ImageUploadPresenterMembersInjector(repositoryProvider);
  }
}
