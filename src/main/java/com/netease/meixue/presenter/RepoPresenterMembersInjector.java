/*
 * Dagger members injector that fills RepoPresenter's four request fields from their providers. It
 * holds one provider per field, and injectMembers assigns each field from its provider's get().
 * create builds an injector from the four providers. The null asserts only run when assertions are
 * enabled.
 */
package com.netease.meixue.presenter;

import com.netease.meixue.data.g.note.ReplyPageFetch;
import com.netease.meixue.data.rx.repo.DetailRequest;
import com.netease.meixue.data.rx.repo.ItemRequest;
import com.netease.meixue.data.rx.repo.MediaQueryRequest;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RepoPresenterMembersInjector implements MembersInjector<RepoPresenter> {
  private final Provider<MediaQueryRequest> repoCacheProvider;
  private final Provider<ItemRequest> favoriteRepoProvider;
  private final Provider<ReplyPageFetch> syncRepoProvider;
  private final Provider<DetailRequest> shareRepoProvider;

  public RepoPresenterMembersInjector(Provider<MediaQueryRequest> repoCacheProvider,
      Provider<ItemRequest> favoriteRepoProvider,
      Provider<ReplyPageFetch> syncRepoProvider,
      Provider<DetailRequest> shareRepoProvider) {
    assert repoCacheProvider != null;
    this.repoCacheProvider = repoCacheProvider;
    assert favoriteRepoProvider != null;
    this.favoriteRepoProvider = favoriteRepoProvider;
    assert syncRepoProvider != null;
    this.syncRepoProvider = syncRepoProvider;
    assert shareRepoProvider != null;
    this.shareRepoProvider = shareRepoProvider;
  }

  @Override
  public void injectMembers(RepoPresenter instance) {
    // A null instance is rejected with an explicit NullPointerException before any field is
    // touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call takes a value from each provider, so every injected presenter gets whatever
    // instances those providers return.
    instance.repoCache = repoCacheProvider.get();
    instance.favoriteRepo = favoriteRepoProvider.get();
    instance.syncRepo = syncRepoProvider.get();
    instance.shareRepo = shareRepoProvider.get();
  }

  public static MembersInjector<RepoPresenter> create(Provider<MediaQueryRequest> repoCacheProvider,
      Provider<ItemRequest> favoriteRepoProvider,
      Provider<ReplyPageFetch> syncRepoProvider,
      Provider<DetailRequest> shareRepoProvider) {
    return new RepoPresenterMembersInjector(repoCacheProvider, favoriteRepoProvider, syncRepoProvider, shareRepoProvider);
  }
}
