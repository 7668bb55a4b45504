/*
 * Creates ProductFeedbackPresenter instances for Dagger in two steps. The constructor receives a
 * Context from the provider, and the members injector then sets the image and feedback request
 * fields. Every get call builds a new presenter, and the context comes from a fresh provider call
 * each time.
 */
package com.netease.meixue.presenter;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class ProductFeedbackPresenterFactory implements Factory<ProductFeedbackPresenter> {
  private final MembersInjector<ProductFeedbackPresenter> membersInjector;
  private final javax.inject.Provider<Context> contextProvider;

  public ProductFeedbackPresenterFactory(
      MembersInjector<ProductFeedbackPresenter> membersInjector, javax.inject.Provider<Context> contextProvider) {
    // Java asserts run only with assertions enabled; otherwise a null argument is accepted here
    // and fails at get.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public ProductFeedbackPresenter get() {
    return MembersInjectors.injectMembers(membersInjector, new ProductFeedbackPresenter(contextProvider.get()));
  }

  public static Factory<ProductFeedbackPresenter> create(
      MembersInjector<ProductFeedbackPresenter> membersInjector, javax.inject.Provider<Context> contextProvider) {
    return new ProductFeedbackPresenterFactory(membersInjector, contextProvider);
  }
}
