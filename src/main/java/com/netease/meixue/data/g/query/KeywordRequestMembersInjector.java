/*
 * Sets the service field of an already constructed KeywordRequest from its provider.
 */
package com.netease.meixue.data.g.query;

import com.netease.meixue.data.api2.SkincareService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class KeywordRequestMembersInjector implements MembersInjector<KeywordRequest> {
  private final Provider<SkincareService> sourceProvider;

  public KeywordRequestMembersInjector(Provider<SkincareService> sourceProvider) {
    assert sourceProvider != null;
    this.sourceProvider = sourceProvider;
  }

  @Override
  public void injectMembers(KeywordRequest instance) {
    // A null instance fails here with a clear message rather than on the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is queried on every injection. Each request gets whatever it returns at that
    // moment.
    instance.source = sourceProvider.get();
  }

  public static MembersInjector<KeywordRequest> create(Provider<SkincareService> sourceProvider) {
    return new KeywordRequestMembersInjector(sourceProvider);
  }
}
