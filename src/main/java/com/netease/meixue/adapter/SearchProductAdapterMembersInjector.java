/*
 * Sets the navigator field of a SearchProductAdapter2 from its provider; the factory calls
 * injectMembers right after construction, and each call queries the provider again, so sharing
 * depends on how the provider is bound.
 */
package com.netease.meixue.adapter;

import com.netease.meixue.handler.ActivityNavigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchProductAdapterMembersInjector implements MembersInjector<SearchProductAdapter2> {
  private final Provider<ActivityNavigator> imageLoaderProvider;

  public SearchProductAdapterMembersInjector(Provider<ActivityNavigator> imageLoaderProvider) {
    assert imageLoaderProvider != null;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  @Override
  public void injectMembers(SearchProductAdapter2 instance) {
    // A null target fails at once, before the provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Direct assignment works because the field is package-private and this class is in the
    // adapter's package.
    instance.imageLoader = imageLoaderProvider.get();
  }

  public static MembersInjector<SearchProductAdapter2> create(
      Provider<ActivityNavigator> imageLoaderProvider) {
    return new SearchProductAdapterMembersInjector(imageLoaderProvider);
  }
}
