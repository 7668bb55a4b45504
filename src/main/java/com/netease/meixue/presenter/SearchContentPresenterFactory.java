/*
 * Dagger factory that builds a SearchContentPresenter through its constructor with a use case from
 * the provider. It then runs the members injector to fill the field-injected dependencies. The
 * injected instance is returned from get(). The null asserts only run when assertions are enabled.
 */
package com.netease.meixue.presenter;

import com.netease.meixue.data.g.search.SearchBestMatchUseCase;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SearchContentPresenterFactory implements Factory<SearchContentPresenter> {
  private final MembersInjector<SearchContentPresenter> membersInjector;
  private final Provider<SearchBestMatchUseCase> searchContentRepoProvider;

  public SearchContentPresenterFactory(MembersInjector<SearchContentPresenter> membersInjector,
      Provider<SearchBestMatchUseCase> searchContentRepoProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert searchContentRepoProvider != null;
    this.searchContentRepoProvider = searchContentRepoProvider;
  }

  @Override
  public SearchContentPresenter get() {
    // setView and release use the injected praise presenter, so presenters must come through this
    // path, constructor first and injection after, not through bare construction.
    return MembersInjectors.injectMembers(membersInjector, new SearchContentPresenter(searchContentRepoProvider.get()));
  }

  public static Factory<SearchContentPresenter> create(MembersInjector<SearchContentPresenter> membersInjector,
      Provider<SearchBestMatchUseCase> searchContentRepoProvider) {
    return new SearchContentPresenterFactory(membersInjector, searchContentRepoProvider);
  }
}
