/*
 * Fills the three package-visible injected fields of an AnswerListPresenter from their providers.
 * injectMembers calls each provider's get on every injection, so whether presenters share a use
 * case or helper depends on how those providers are bound. The constructor's null checks are Java
 * asserts and run only when assertions are enabled.
 */
package com.netease.meixue.presenter;

import com.netease.meixue.data.usecase.TextCountUseCase;
import com.netease.meixue.presenter.action.FavorPresenter;
import com.netease.meixue.presenter.action.PraisePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AnswerListPresenterMembersInjector implements MembersInjector<AnswerListPresenter> {
  private final Provider<TextCountUseCase> answerListRepositoryProvider;
  private final Provider<FavorPresenter> answerActionPresenterProvider;
  private final Provider<PraisePresenter> answerLoadPresenterProvider;

  public AnswerListPresenterMembersInjector(Provider<TextCountUseCase> answerListRepositoryProvider, Provider<FavorPresenter> answerActionPresenterProvider, Provider<PraisePresenter> answerLoadPresenterProvider) {  
    assert answerListRepositoryProvider != null;
    this.answerListRepositoryProvider = answerListRepositoryProvider;
    assert answerActionPresenterProvider != null;
    this.answerActionPresenterProvider = answerActionPresenterProvider;
    assert answerLoadPresenterProvider != null;
    this.answerLoadPresenterProvider = answerLoadPresenterProvider;
  }

  @Override
  public void injectMembers(AnswerListPresenter instance) {  
    // A null target fails fast with a NullPointerException before any provider is asked for a
    // value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.answerListRepository = answerListRepositoryProvider.get();
    instance.answerActionPresenter = answerActionPresenterProvider.get();
    instance.answerLoadPresenter = answerLoadPresenterProvider.get();
  }

  /**
   * Static shortcut that takes the providers in the same order as the constructor.
   */
  public static MembersInjector<AnswerListPresenter> create(Provider<TextCountUseCase> answerListRepositoryProvider, Provider<FavorPresenter> answerActionPresenterProvider, Provider<PraisePresenter> answerLoadPresenterProvider) {    return new AnswerListPresenterMembersInjector(answerListRepositoryProvider, answerActionPresenterProvider, answerLoadPresenterProvider);
  }
}
