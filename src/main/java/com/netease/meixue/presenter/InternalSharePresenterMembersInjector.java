/*
 * Fills the single TaggedQueryRequest field of an InternalSharePresenter, taking one get from its
 * provider for each call. injectMembers delegates to injectFields.
 */
package com.netease.meixue.presenter;

import com.netease.meixue.data.g.share.TaggedQueryRequest;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InternalSharePresenterMembersInjector implements MembersInjector<InternalSharePresenter> {
  private final Provider<TaggedQueryRequest> repositoryProvider;

  public InternalSharePresenterMembersInjector(Provider<TaggedQueryRequest> repositoryProvider) {
    // Runs only with assertions enabled; otherwise a null provider fails later at injectFields.
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public void injectMembers(InternalSharePresenter instance) {
    injectFields(instance);
  }

  public static MembersInjector<InternalSharePresenter> create(Provider<TaggedQueryRequest> repositoryProvider) {
    return new InternalSharePresenterMembersInjector(repositoryProvider);
  }

  public void injectFields(InternalSharePresenter instance) {
    // A null instance throws before the provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.repository = repositoryProvider.get();
  }
}
