/*
 * Supplies SearchTagPresenter instances for dependency injection. Each get() asks the MeixueApi
 * provider for an API and constructs a new presenter with it, so this factory never shares
 * presenters.
 */
package com.netease.meixue.search.c;

import com.netease.meixue.data.api.MeixueApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchTagPresenter_Factory implements Factory<SearchTagPresenter> {
  private final Provider<MeixueApi> meixueApiProvider;

  public SearchTagPresenter_Factory(Provider<MeixueApi> meixueApiProvider) {  
    assert meixueApiProvider != null;
    this.meixueApiProvider = meixueApiProvider;  
  }

  @Override
  public SearchTagPresenter get() {  
    return new SearchTagPresenter(meixueApiProvider.get());  
  }

  public static Factory<SearchTagPresenter> create(Provider<MeixueApi> meixueApiProvider) {  
    return new SearchTagPresenter_Factory(meixueApiProvider);  
  }
}
