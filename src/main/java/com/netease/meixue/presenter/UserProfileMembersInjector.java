/*
 * Members injector that fills only QuestionListPresenter's questionRepo field from a
 * TextIntUseCase provider; nothing else on the instance is set.
 */
package com.netease.meixue.presenter;

import com.netease.meixue.data.usecase.TextIntUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserProfileMembersInjector implements MembersInjector<QuestionListPresenter> {
  private final Provider<TextIntUseCase> questionRepoProvider;

  public UserProfileMembersInjector(Provider<TextIntUseCase> questionRepoProvider) {
    assert questionRepoProvider != null;
    this.questionRepoProvider = questionRepoProvider;
  }

  public static MembersInjector<QuestionListPresenter> create(Provider<TextIntUseCase> questionRepoProvider) {  
    return new UserProfileMembersInjector(questionRepoProvider);
  }

  @Override 
  public void injectMembers(QuestionListPresenter instance) {  
    // A null instance fails fast with NullPointerException before the provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.questionRepo = questionRepoProvider.get();
  }
}
