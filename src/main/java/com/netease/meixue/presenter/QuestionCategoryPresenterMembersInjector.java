/*
 * Sets the single injected field of a QuestionCategoryPresenter, loader, from one IntUseCase
 * provider, calling get on it once per injectMembers call.
 */
package com.netease.meixue.presenter;

import com.netease.meixue.data.usecase.IntUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class QuestionCategoryPresenterMembersInjector implements MembersInjector<QuestionCategoryPresenter> {
  private final Provider<IntUseCase> intUseCaseProvider;

  public QuestionCategoryPresenterMembersInjector(
      Provider<IntUseCase> intUseCaseProvider) {
    assert intUseCaseProvider != null;
    this.intUseCaseProvider = intUseCaseProvider;
  }

  public static MembersInjector<QuestionCategoryPresenter> create(
      Provider<IntUseCase> intUseCaseProvider) {
    return new QuestionCategoryPresenterMembersInjector(intUseCaseProvider);
  }

  @Override
  public void injectMembers(QuestionCategoryPresenter instance) {
    // A null target throws NullPointerException before the provider is touched, so no IntUseCase
    // is created for it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.loader = intUseCaseProvider.get();
  }
}
