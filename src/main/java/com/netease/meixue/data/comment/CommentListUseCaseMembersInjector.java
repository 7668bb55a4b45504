/*
 * Assigns CommentListUseCase's package-private repository field from a provider, after the factory
 * has constructed the instance.
 */
package com.netease.meixue.data.comment;

import dagger.MembersInjector;

import com.netease.meixue.data.api2.CommentService;

import javax.inject.Provider;

public final class CommentListUseCaseMembersInjector implements MembersInjector<CommentListUseCase> {
  private final Provider<CommentService> repositoryProvider;

  public CommentListUseCaseMembersInjector(Provider<CommentService> repositoryProvider) {
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<CommentListUseCase> create(Provider<CommentService> repositoryProvider) {
    return new CommentListUseCaseMembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(CommentListUseCase instance) {
    injectRepository(instance);
  }

  /**
   * A null instance is rejected with a NullPointerException; otherwise the field is overwritten
   * with a fresh provider value on every call.
   */
  public void injectRepository(CommentListUseCase instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.repository = repositoryProvider.get();
  }
}
