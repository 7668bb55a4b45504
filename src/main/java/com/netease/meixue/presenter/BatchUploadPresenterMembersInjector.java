/*
 * Fills the injected nosRepository field of a BatchUploadPresenter2 from a ListUseCase provider,
 * asking the provider again on every injectMembers call.
 */
package com.netease.meixue.presenter;

import com.netease.meixue.data.list.ListUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BatchUploadPresenterMembersInjector implements
    MembersInjector<BatchUploadPresenter2> {
  private final Provider<ListUseCase> repositoryProvider;

  public BatchUploadPresenterMembersInjector(
      Provider<ListUseCase> repositoryProvider) {
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public void injectMembers(BatchUploadPresenter2 instance) {
    // A null target is rejected with a NullPointerException before the provider is asked for
    // anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The field is package-private, which lets this class in the same package assign it directly.
    instance.nosRepository = repositoryProvider.get();
  }

  public static MembersInjector<BatchUploadPresenter2> create(
      Provider<ListUseCase> repositoryProvider) {
    return new BatchUploadPresenterMembersInjector(repositoryProvider);
  }
}
