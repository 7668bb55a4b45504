/*
 * Supplies RepoEditPresenter instances for Dagger through constructor injection. Each get pulls
 * the two request objects and the ListFetch from their providers and passes them to the
 * constructor, then runs the members injector on the new instance. Nothing is cached, so every
 * call yields a new presenter wired with whatever instances the providers return at that moment.
 */
package com.netease.meixue.presenter;

import com.netease.meixue.data.paging.ListFetch;
import com.netease.meixue.data.rx.repo.RepoCommentsRequest;
import com.netease.meixue.data.rx.repo.RepoPublishRequest;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class RepoEditPresenter_Factory implements Factory<RepoEditPresenter> {
  private final MembersInjector<RepoEditPresenter> membersInjector;
  private final Provider<RepoCommentsRequest> remoteRepoProvider;
  private final Provider<RepoPublishRequest> draftRepoProvider;
  private final Provider<ListFetch> schedulerProvider;

  public RepoEditPresenter_Factory(
      MembersInjector<RepoEditPresenter> membersInjector,
      Provider<RepoCommentsRequest> remoteRepoProvider,
      Provider<RepoPublishRequest> draftRepoProvider,
      Provider<ListFetch> schedulerProvider) {
    // These checks run only when Java assertions are enabled; with them off, a null provider is
    // stored and fails only at the first get.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert remoteRepoProvider != null;
    this.remoteRepoProvider = remoteRepoProvider;
    assert draftRepoProvider != null;
    this.draftRepoProvider = draftRepoProvider;
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public RepoEditPresenter get() {
    return createInstance();
  }

  public RepoEditPresenter createInstance() {
    // Provider results are passed in the constructor's order of remote request, draft request and
    // ListFetch. Member injection then runs on the fully built object.
    return MembersInjectors.injectMembers(
        membersInjector,
        new RepoEditPresenter(
            remoteRepoProvider.get(), draftRepoProvider.get(), schedulerProvider.get()));
  }

  /**
   * A static entry point equal to calling the constructor with the same four arguments.
   */
  public static Factory<RepoEditPresenter> create(
      MembersInjector<RepoEditPresenter> membersInjector,
      Provider<RepoCommentsRequest> remoteRepoProvider,
      Provider<RepoPublishRequest> draftRepoProvider,
      Provider<ListFetch> schedulerProvider) {
    return new RepoEditPresenter_Factory(
        membersInjector, remoteRepoProvider, draftRepoProvider, schedulerProvider);
  }
}
