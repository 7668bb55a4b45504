/*
 * Dagger factory that builds a RepoSearchPresenter by passing one use case from its provider to
 * the constructor on each get(). The null assert only runs when assertions are enabled.
 */
package com.netease.meixue.presenter;

import com.netease.meixue.data.g.search.SearchRangeUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RepoSearchPresenterFactory implements Factory<RepoSearchPresenter> {
  private final Provider<SearchRangeUseCase> repoSearchRepoProvider;

  public RepoSearchPresenterFactory(Provider<SearchRangeUseCase> repoSearchRepoProvider) {
    assert repoSearchRepoProvider != null;
    this.repoSearchRepoProvider = repoSearchRepoProvider;
  }

  @Override
  public RepoSearchPresenter get() {
    return new RepoSearchPresenter(repoSearchRepoProvider.get());
  }

  public static Factory<RepoSearchPresenter> create(Provider<SearchRangeUseCase> repoSearchRepoProvider) {
    return new RepoSearchPresenterFactory(repoSearchRepoProvider);
  }
}
