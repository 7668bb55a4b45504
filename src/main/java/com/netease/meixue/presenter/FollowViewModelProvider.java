/*
 * Supplies `FollowViewModelFactory` instances to Dagger. It holds one provider for each of the
 * three constructor arguments, and each `get()` pulls a value from all of them. `create` is the
 * static entry point and only wraps the providers, so no dependency is resolved until `get()` is
 * called.
 */
package com.netease.meixue.presenter;

import com.netease.meixue.data.request.IntStringRequest;
import com.netease.meixue.data.request.PagedCursorRequest;
import com.netease.meixue.data.stat.TimeRangeCountUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FollowViewModelProvider implements Factory<FollowViewModelFactory> {
  private final Provider<TimeRangeCountUseCase> timeRangeUseCaseProvider;
  private final Provider<PagedCursorRequest> pagedRequestProvider;
  private final Provider<IntStringRequest> typeLabelRequestProvider;

  public FollowViewModelProvider(
      Provider<TimeRangeCountUseCase> timeRangeUseCaseProvider,
      Provider<PagedCursorRequest> pagedRequestProvider,
      Provider<IntStringRequest> typeLabelRequestProvider) {
    // The null checks run only when assertions are enabled; without them, a null provider fails
    // only when `get()` is first called.
    assert timeRangeUseCaseProvider != null;
    this.timeRangeUseCaseProvider = timeRangeUseCaseProvider;
    assert pagedRequestProvider != null;
    this.pagedRequestProvider = pagedRequestProvider;
    assert typeLabelRequestProvider != null;
    this.typeLabelRequestProvider = typeLabelRequestProvider;
  }

  @Override
  public FollowViewModelFactory get() {
    // Each call builds a new object, passing whatever the providers return right now in
    // constructor order.
    return new FollowViewModelFactory(
        timeRangeUseCaseProvider.get(), pagedRequestProvider.get(), typeLabelRequestProvider.get());
  }

  public static Factory<FollowViewModelFactory> create(
      Provider<TimeRangeCountUseCase> timeRangeUseCaseProvider,
      Provider<PagedCursorRequest> pagedRequestProvider,
      Provider<IntStringRequest> typeLabelRequestProvider) {
    return new FollowViewModelProvider(
        timeRangeUseCaseProvider, pagedRequestProvider, typeLabelRequestProvider);
  }
}
