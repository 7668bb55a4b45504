/*
 * Dagger factory that builds a new NosImageUploader2 from the provided MeixueApi on every get. It
 * caches nothing, and the null check on the provider runs only with assertions enabled.
 */
package com.netease.meixue.data.repository;

import com.netease.meixue.data.api.MeixueApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NosImageUploaderFactory2 implements Factory<NosImageUploader2> {
  private final Provider<MeixueApi> apiServiceProvider;

  public NosImageUploaderFactory2(Provider<MeixueApi> apiServiceProvider) {
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public NosImageUploader2 get() {
    return createInstance();
  }

  public NosImageUploader2 createInstance() {
    return new NosImageUploader2(apiServiceProvider.get());
  }

  public static Factory<NosImageUploader2> create(Provider<MeixueApi> apiServiceProvider) {
    return new NosImageUploaderFactory2(apiServiceProvider);
  }
}
