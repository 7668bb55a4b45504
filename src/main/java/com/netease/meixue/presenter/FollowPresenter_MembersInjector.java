/*
 * Fills the two @Inject fields of FollowPresenter, with one Provider for each field. injectMembers
 * asks each provider again on every call, so whether instances are shared is up to the providers
 * and nothing is cached here. The constructor's asserts reject a null provider only when the JVM
 * runs with assertions enabled.
 */
package com.netease.meixue.presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FollowPresenter_MembersInjector
    implements MembersInjector<FollowPresenter> {
  private final Provider<com.netease.meixue.data.request.CountRequest> followRepositoryProvider;
  private final Provider<com.netease.meixue.data.request.RepositoryOnlyUseCase> followStatusRepositoryProvider;

  public FollowPresenter_MembersInjector(
      Provider<com.netease.meixue.data.request.CountRequest> followRepositoryProvider,
      Provider<com.netease.meixue.data.request.RepositoryOnlyUseCase> followStatusRepositoryProvider) {
    assert followRepositoryProvider != null;
    this.followRepositoryProvider = followRepositoryProvider;
    assert followStatusRepositoryProvider != null;
    this.followStatusRepositoryProvider = followStatusRepositoryProvider;
  }

  @Override
  public void injectMembers(FollowPresenter instance) {
    // A null target fails at once, before either provider is asked, so no provider runs for a
    // failed call.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.followRepository = followRepositoryProvider.get();
    instance.followStatusRepository = followStatusRepositoryProvider.get();
  }

  public static MembersInjector<FollowPresenter> create(
      Provider<com.netease.meixue.data.request.CountRequest> followRepositoryProvider,
      Provider<com.netease.meixue.data.request.RepositoryOnlyUseCase> followStatusRepositoryProvider) {
    return new FollowPresenter_MembersInjector(
        followRepositoryProvider, followStatusRepositoryProvider);
  }
}
