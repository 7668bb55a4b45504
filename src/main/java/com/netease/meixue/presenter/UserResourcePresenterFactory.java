/*
 * Builds UserResourcePresenter through constructor injection: each get pulls one value from each
 * of three providers and passes them in a fixed order, giving a new presenter per call.
 */
package com.netease.meixue.presenter;

import com.netease.meixue.data.request.IntStringRequest;
import com.netease.meixue.data.request.PagedCursorRequest;
import com.netease.meixue.data.stat.TimeRangeAverageUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserResourcePresenterFactory implements Factory<UserResourcePresenter> {
  private final Provider<TimeRangeAverageUseCase> sourceProvider;

  private final Provider<PagedCursorRequest> tagRepoProvider;

  private final Provider<IntStringRequest> userRepoProvider;

  /**
   * The asserts check for null providers only when assertions are enabled.
   */
  public UserResourcePresenterFactory(
      Provider<TimeRangeAverageUseCase> sourceProvider,
      Provider<PagedCursorRequest> tagRepoProvider,
      Provider<IntStringRequest> userRepoProvider) {
    assert sourceProvider != null;
    this.sourceProvider = sourceProvider;
    assert tagRepoProvider != null;
    this.tagRepoProvider = tagRepoProvider;
    assert userRepoProvider != null;
    this.userRepoProvider = userRepoProvider;
  }

  @Override
  public UserResourcePresenter get() {
    // Argument order follows the presenter's constructor: the time-range use case, then the
    // PagedCursorRequest, then the IntStringRequest. Because the types differ, the compiler
    // catches any reordering.
    return new UserResourcePresenter(
        sourceProvider.get(), tagRepoProvider.get(), userRepoProvider.get());
  }

  public static Factory<UserResourcePresenter> create(
      Provider<TimeRangeAverageUseCase> sourceProvider,
      Provider<PagedCursorRequest> tagRepoProvider,
      Provider<IntStringRequest> userRepoProvider) {
    return new UserResourcePresenterFactory(sourceProvider, tagRepoProvider, userRepoProvider);
  }
}
