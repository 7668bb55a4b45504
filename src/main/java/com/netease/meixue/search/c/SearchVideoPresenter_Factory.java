/*
 * Supplies SearchVideoPresenter instances for dependency injection. Each get() asks the
 * SearchService provider for a service and constructs a new presenter with it, so this factory
 * never shares presenters.
 */
package com.netease.meixue.search.c;

import com.netease.meixue.data.api2.SearchService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchVideoPresenter_Factory implements Factory<SearchVideoPresenter> {
  private final Provider<SearchService> repositoryProvider;

  public SearchVideoPresenter_Factory(Provider<SearchService> repositoryProvider) {  
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;  
  }

  @Override
  public SearchVideoPresenter get() {  
    return new SearchVideoPresenter(repositoryProvider.get());  
  }

  public static Factory<SearchVideoPresenter> create(Provider<SearchService> repositoryProvider) {  
    return new SearchVideoPresenter_Factory(repositoryProvider);  
  }
}
