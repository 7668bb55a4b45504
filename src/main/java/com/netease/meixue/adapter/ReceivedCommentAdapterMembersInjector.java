/*
 * Members injector that fills the repository field of a ReceivedCommentAdapter with an
 * AccountManager from its provider, with create as the factory entry point. The provider is asked
 * on every injection, so whether adapters share one instance depends on the provider's scope.
 */
package com.netease.meixue.adapter;

import com.netease.meixue.AccountManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReceivedCommentAdapterMembersInjector implements MembersInjector<ReceivedCommentAdapter> {
  private final Provider<AccountManager> repositoryProvider;

  public ReceivedCommentAdapterMembersInjector(Provider<AccountManager> repositoryProvider) {
    // The assert runs only when the JVM has assertions enabled; otherwise a null provider is
    // accepted here.
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<ReceivedCommentAdapter> create(
      Provider<AccountManager> repositoryProvider) {
    return new ReceivedCommentAdapterMembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(ReceivedCommentAdapter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // repository must be a non-private field visible from this package for this assignment to
    // compile.
    instance.repository = repositoryProvider.get();
  }
}
