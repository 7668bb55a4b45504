/*
 * Dagger Factory that builds RepoRepositoryImpl. It keeps one Provider per constructor argument
 * plus a MembersInjector. get() asks each provider for a value, passes the values in constructor
 * order, then hands the new object to the members injector before returning it.
 */
package com.netease.meixue.data.repository;

import com.netease.meixue.data.api.MeixueApi;
import com.netease.meixue.data.api.NosImageApi;
import com.netease.meixue.data.entity.mapper.RepoEntityDataMapper;
import com.netease.meixue.data.entity.mapper.RepoSummaryEntityDataMapper;
import com.netease.meixue.data.remote.repo.RepoRemoteFactory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class RepoRepositoryImplFactory implements Factory<RepoRepositoryImpl> {
  /**
   * Applied after construction, so any member injection sees a fully built repository.
   */
  private final MembersInjector<RepoRepositoryImpl> membersInjector;

  private final Provider<MeixueApi> meixueApiProvider;

  private final Provider<NosImageApi> nosApiProvider;

  private final Provider<RepoRemoteFactory> repoStoreProvider;

  private final Provider<RepoSummaryEntityDataMapper> repoSummaryMapperProvider;

  private final Provider<RepoEntityDataMapper> repoMapperProvider;

  public RepoRepositoryImplFactory(
      MembersInjector<RepoRepositoryImpl> membersInjector,
      Provider<MeixueApi> meixueApiProvider,
      Provider<NosImageApi> nosApiProvider,
      Provider<RepoRemoteFactory> repoStoreProvider,
      Provider<RepoSummaryEntityDataMapper> repoSummaryMapperProvider,
      Provider<RepoEntityDataMapper> repoMapperProvider) {
    // These asserts only fire when Java assertions are enabled. Otherwise a null provider is
    // stored and only fails when get() calls it.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert meixueApiProvider != null;
    this.meixueApiProvider = meixueApiProvider;
    assert nosApiProvider != null;
    this.nosApiProvider = nosApiProvider;
    assert repoStoreProvider != null;
    this.repoStoreProvider = repoStoreProvider;
    assert repoSummaryMapperProvider != null;
    this.repoSummaryMapperProvider = repoSummaryMapperProvider;
    assert repoMapperProvider != null;
    this.repoMapperProvider = repoMapperProvider;
  }

  @Override
  public RepoRepositoryImpl get() {
    // Nothing is cached here: every get() constructs a new RepoRepositoryImpl, so any sharing
    // depends on how the factory is used.
    return MembersInjectors.injectMembers(
        membersInjector,
        new RepoRepositoryImpl(
        meixueApiProvider.get(),
        nosApiProvider.get(),
        repoStoreProvider.get(),
        repoSummaryMapperProvider.get(),
        repoMapperProvider.get()));
  }

  /**
   * Static shortcut equal to calling the constructor, returned as the Factory interface.
   */
  public static Factory<RepoRepositoryImpl> create(
      MembersInjector<RepoRepositoryImpl> membersInjector,
      Provider<MeixueApi> meixueApiProvider,
      Provider<NosImageApi> nosApiProvider,
      Provider<RepoRemoteFactory> repoStoreProvider,
      Provider<RepoSummaryEntityDataMapper> repoSummaryMapperProvider,
      Provider<RepoEntityDataMapper> repoMapperProvider) {
    return new RepoRepositoryImplFactory(
        membersInjector,
        meixueApiProvider,
        nosApiProvider,
        repoStoreProvider,
        repoSummaryMapperProvider,
        repoMapperProvider);
  }
}
