/*
 * Injects the single answerUseCase field of an AnswerHolder from its provider, rejecting a null
 * holder with a NullPointerException.
 */
package com.netease.meixue.presenter;

import com.netease.meixue.data.rx.video.RangeQueryUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AnswerPresenterMembersInjector implements MembersInjector<AnswerHolder> {
  private final Provider<RangeQueryUseCase> answerUseCaseProvider;

  public AnswerPresenterMembersInjector(Provider<RangeQueryUseCase> answerUseCaseProvider) {
    assert answerUseCaseProvider != null;
    this.answerUseCaseProvider = answerUseCaseProvider;
  }

  public static MembersInjector<AnswerHolder> create(
      Provider<RangeQueryUseCase> answerUseCaseProvider) {
    return new AnswerPresenterMembersInjector(answerUseCaseProvider);
  }

  @Override
  public void injectMembers(AnswerHolder instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is queried on each injection, so any sharing of the use case between holders
    // comes from the provider's scope.
    instance.answerUseCase = answerUseCaseProvider.get();
  }
}
