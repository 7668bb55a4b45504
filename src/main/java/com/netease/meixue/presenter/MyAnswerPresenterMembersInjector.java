/*
 * Fills the paging use case and the delete use case of a MyAnswerPresenter from their providers.
 * Each injectMembers call asks both providers again. The constructor's null checks are asserts
 * that run only when assertions are enabled.
 */
package com.netease.meixue.presenter;

import com.netease.meixue.data.usecase.TextIntBatchUseCase;
import com.netease.meixue.data.usecase.TextUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyAnswerPresenterMembersInjector implements MembersInjector<MyAnswerPresenter> {
  private final Provider<TextIntBatchUseCase> myAnswerRepositoryProvider;
  private final Provider<TextUseCase> answerDeleteRepositoryProvider;

  public MyAnswerPresenterMembersInjector(Provider<TextIntBatchUseCase> myAnswerRepositoryProvider, Provider<TextUseCase> answerDeleteRepositoryProvider) {  
    assert myAnswerRepositoryProvider != null;
    this.myAnswerRepositoryProvider = myAnswerRepositoryProvider;
    assert answerDeleteRepositoryProvider != null;
    this.answerDeleteRepositoryProvider = answerDeleteRepositoryProvider;
  }

  @Override
  public void injectMembers(MyAnswerPresenter instance) {  
    // A null target throws a NullPointerException before either provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.myAnswerRepository = myAnswerRepositoryProvider.get();
    instance.answerDeleteRepository = answerDeleteRepositoryProvider.get();
  }

  /**
   * Static shortcut that takes the two providers in constructor order.
   */
  public static MembersInjector<MyAnswerPresenter> create(Provider<TextIntBatchUseCase> myAnswerRepositoryProvider, Provider<TextUseCase> answerDeleteRepositoryProvider) {    return new MyAnswerPresenterMembersInjector(myAnswerRepositoryProvider, answerDeleteRepositoryProvider);
  }
}
