package com.netease.meixue.search.c;

import com.netease.meixue.data.api.MeixueApi;

import dagger.a.c_2;

import javax.inject.Provider;

/**
 * Creates a new SearchTagPresenter on every get(), with the api fetched from the provider at that
 * moment.
 */
public final class SearchTagPresenter_Factory implements c_2<SearchTagPresenter> {
  private final Provider<MeixueApi> meixueApiProvider;

  public SearchTagPresenter_Factory(Provider<MeixueApi> meixueApiProvider) {  
    assert meixueApiProvider != null;
    this.meixueApiProvider = meixueApiProvider;  
  }

  @Override
  public SearchTagPresenter get() {  
    // No presenter instance is shared between calls.
    return new SearchTagPresenter(meixueApiProvider.get());  
  }

  public static c_2<SearchTagPresenter> create(Provider<MeixueApi> meixueApiProvider) {  
    return new SearchTagPresenter_Factory(meixueApiProvider);  
  }
}
