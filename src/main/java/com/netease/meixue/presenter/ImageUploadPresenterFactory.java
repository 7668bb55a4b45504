/*
 * Creates ImageUploadPresenter instances for Dagger in two steps. The constructor receives a
 * ListFetch from the provider, which goes to the superclass, and the members injector then sets
 * the productRepository field. Every get call builds a new presenter.
 */
package com.netease.meixue.presenter;

import com.netease.meixue.data.paging.ListFetch;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class ImageUploadPresenterFactory implements Factory<ImageUploadPresenter> {
  private final MembersInjector<ImageUploadPresenter> membersInjector;
  private final javax.inject.Provider<ListFetch> repositoryProvider;

  public ImageUploadPresenterFactory(
      MembersInjector<ImageUploadPresenter> membersInjector, javax.inject.Provider<ListFetch> repositoryProvider) {
    // Java asserts run only with assertions enabled; otherwise a null argument is accepted here
    // and fails at get.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ImageUploadPresenter get() {
    return MembersInjectors.injectMembers(membersInjector, new ImageUploadPresenter(repositoryProvider.get()));
  }

  public static Factory<ImageUploadPresenter> create(
      MembersInjector<ImageUploadPresenter> membersInjector, javax.inject.Provider<ListFetch> repositoryProvider) {
    return new ImageUploadPresenterFactory(membersInjector, repositoryProvider);
  }
}
