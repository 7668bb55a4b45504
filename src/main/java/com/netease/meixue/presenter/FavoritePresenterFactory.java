/*
 * Supplies FavoritePresenter instances to Dagger through constructor injection. The factory keeps
 * one provider for the favorite request and one for the unfavorite request, and builds a new
 * presenter from fresh provider values on every get call.
 */
package com.netease.meixue.presenter;

import com.netease.meixue.data.request.IntStringRequest;
import com.netease.meixue.data.request.PagedCursorRequest;

import dagger.internal.Factory;

public final class FavoritePresenterFactory implements Factory<FavoritePresenter> {
  private final javax.inject.Provider<PagedCursorRequest> favoriteRepositoryProvider;
  private final javax.inject.Provider<IntStringRequest> unfavoriteRepositoryProvider;

  public FavoritePresenterFactory(
      javax.inject.Provider<PagedCursorRequest> favoriteRepositoryProvider,
      javax.inject.Provider<IntStringRequest> unfavoriteRepositoryProvider) {
    // Java asserts only run with assertions enabled; otherwise a null provider is accepted here
    // and fails at get.
    assert favoriteRepositoryProvider != null;
    this.favoriteRepositoryProvider = favoriteRepositoryProvider;
    assert unfavoriteRepositoryProvider != null;
    this.unfavoriteRepositoryProvider = unfavoriteRepositoryProvider;
  }

  @Override
  public FavoritePresenter get() {
    // Each get asks both providers again, so whether two presenters share a request object depends
    // on how those providers are bound.
    return new FavoritePresenter(
        favoriteRepositoryProvider.get(), unfavoriteRepositoryProvider.get());
  }

  /**
   * Static entry point that goes through the same constructor checks.
   */
  public static Factory<FavoritePresenter> create(
      javax.inject.Provider<PagedCursorRequest> favoriteRepositoryProvider,
      javax.inject.Provider<IntStringRequest> unfavoriteRepositoryProvider) {
    return new FavoritePresenterFactory(favoriteRepositoryProvider, unfavoriteRepositoryProvider);
  }
}
