/*
 * Fills the two @Inject fields of an existing CollectionPresenter3 from providers. injectMembers
 * asks each provider for a value and assigns it straight to the presenter's package-private
 * fields, which works because both classes share a package. create is a static shortcut for the
 * constructor.
 */
package com.netease.meixue.presenter;

import android.content.Context;

import com.netease.meixue.data.interactor.home.PageRequest;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CollectionPresenterMembersInjector2
    implements MembersInjector<CollectionPresenter3> {
  private final Provider<PageRequest> collectionRepo;

  private final Provider<Context> context;

  public CollectionPresenterMembersInjector2(
      Provider<PageRequest> collectionRepo, Provider<Context> context) {
    assert collectionRepo != null;
    this.collectionRepo = collectionRepo;
    assert context != null;
    this.context = context;
  }

  public static MembersInjector<CollectionPresenter3> create(
      Provider<PageRequest> collectionRepo, Provider<Context> context) {
    return new CollectionPresenterMembersInjector2(collectionRepo, context);
  }

  @Override
  public void injectMembers(CollectionPresenter3 instance) {
    if (instance == null) {
      // A null presenter is rejected before any provider is asked for a value.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The providers are asked again on every call, so whether presenters share a PageRequest or
    // Context depends on how those providers are scoped.
    instance.collectionRepo = collectionRepo.get();
    instance.context = context.get();
  }
}
