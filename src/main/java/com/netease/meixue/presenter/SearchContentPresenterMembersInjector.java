/*
 * Dagger members injector that fills SearchContentPresenter's praise presenter, mapper and search
 * repository fields from their providers. The constructor keeps the three providers, and create
 * builds an injector from them. injectMembers assigns the fields after rejecting a null instance.
 * The null asserts only run when assertions are enabled.
 */
package com.netease.meixue.presenter;

import com.netease.meixue.data.entity.mapper.ResourceContentEntityDataMapper;
import com.netease.meixue.data.repository.SearchRepository;
import com.netease.meixue.presenter.action.PraisePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchContentPresenterMembersInjector implements MembersInjector<SearchContentPresenter> {
  private final Provider<PraisePresenter> searchHistoryStoreProvider;
  private final Provider<ResourceContentEntityDataMapper> resourceMapperProvider;
  private final Provider<SearchRepository> resourceSearchRepoProvider;

  public SearchContentPresenterMembersInjector(Provider<PraisePresenter> searchHistoryStoreProvider,
      Provider<ResourceContentEntityDataMapper> resourceMapperProvider,
      Provider<SearchRepository> resourceSearchRepoProvider) {
    assert searchHistoryStoreProvider != null;
    this.searchHistoryStoreProvider = searchHistoryStoreProvider;
    assert resourceMapperProvider != null;
    this.resourceMapperProvider = resourceMapperProvider;
    assert resourceSearchRepoProvider != null;
    this.resourceSearchRepoProvider = resourceSearchRepoProvider;
  }

  @Override
  public void injectMembers(SearchContentPresenter instance) {
    // A null instance fails with an explicit NullPointerException before any assignment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection takes a value from each of the three providers, so each presenter gets
    // whatever those providers return.
    instance.searchHistoryStore = searchHistoryStoreProvider.get();
    instance.resourceMapper = resourceMapperProvider.get();
    instance.resourceSearchRepo = resourceSearchRepoProvider.get();
  }

  public static MembersInjector<SearchContentPresenter> create(Provider<PraisePresenter> searchHistoryStoreProvider,
      Provider<ResourceContentEntityDataMapper> resourceMapperProvider,
      Provider<SearchRepository> resourceSearchRepoProvider) {
    return new SearchContentPresenterMembersInjector(searchHistoryStoreProvider, resourceMapperProvider, resourceSearchRepoProvider);
  }
}
