/*
 * Dagger factory for ImageUploadPresenter3 that takes the constructor's context and list-fetch
 * arguments from providers and then injects the post and item request fields. Each get builds and
 * injects a new presenter.
 */
package com.netease.meixue.presenter;

import android.content.Context;

import com.netease.meixue.data.paging.ListFetch;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ImageUploadPresenterFactory2 implements Factory<ImageUploadPresenter3> {
  private final MembersInjector<ImageUploadPresenter3> membersInjector;
  private final Provider<Context> contextProvider;
  private final Provider<ListFetch> listFetchProvider;

  public ImageUploadPresenterFactory2(
      MembersInjector<ImageUploadPresenter3> membersInjector,
      Provider<Context> contextProvider,
      Provider<ListFetch> listFetchProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert listFetchProvider != null;
    this.listFetchProvider = listFetchProvider;
  }

  @Override
  public ImageUploadPresenter3 get() {
    // The constructor arguments come from their providers on each call, and the two @Inject fields
    // are set only after construction, so neither request may be used inside the constructor.
    return MembersInjectors.injectMembers(
        membersInjector, new ImageUploadPresenter3(contextProvider.get(), listFetchProvider.get()));
  }

  public static Factory<ImageUploadPresenter3> create(
      MembersInjector<ImageUploadPresenter3> membersInjector,
      Provider<Context> contextProvider,
      Provider<ListFetch> listFetchProvider) {
    return new ImageUploadPresenterFactory2(membersInjector, contextProvider, listFetchProvider);
  }
}
