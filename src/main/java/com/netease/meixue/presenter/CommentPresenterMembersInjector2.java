/*
 * Fills the two @Inject fields of an existing CommentPresenter2: the comment paging use case and
 * the image upload presenter. injectMembers asks each provider for a value and assigns it directly
 * to the package-private fields. create is a static shortcut for the constructor.
 */
package com.netease.meixue.presenter;

import com.netease.meixue.data.request.CountedKeyUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CommentPresenterMembersInjector2
    implements MembersInjector<CommentPresenter2> {
  private final Provider<CountedKeyUseCase> commentRepo;

  private final Provider<ImageUploadPresenter3> interactor;

  public CommentPresenterMembersInjector2(
      Provider<CountedKeyUseCase> commentRepo, Provider<ImageUploadPresenter3> interactor) {
    assert commentRepo != null;
    this.commentRepo = commentRepo;
    assert interactor != null;
    this.interactor = interactor;
  }

  public static MembersInjector<CommentPresenter2> create(
      Provider<CountedKeyUseCase> commentRepo, Provider<ImageUploadPresenter3> interactor) {
    return new CommentPresenterMembersInjector2(commentRepo, interactor);
  }

  @Override
  public void injectMembers(CommentPresenter2 instance) {
    if (instance == null) {
      // A null presenter is rejected before either provider is asked.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The providers are asked on every call, so sharing of these objects between presenters
    // depends on how the providers are scoped.
    instance.commentRepo = commentRepo.get();
    instance.interactor = interactor.get();
  }
}
