/*
 * Sets the two injected request fields of a FollowQuestionsPresenter. injectMembers rejects a null
 * target with a NullPointerException and otherwise asks each provider for a fresh value: a
 * KeyedCountUseCase for paging questions and an IntStringRequest for unfollowing.
 */
package com.netease.meixue.presenter;

import com.netease.meixue.data.request.IntStringRequest;
import com.netease.meixue.data.request.KeyedCountUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FollowQuestionsPresenterMembersInjector implements MembersInjector<FollowQuestionsPresenter> {
  private final Provider<KeyedCountUseCase> questionRepositoryProvider;
  private final Provider<IntStringRequest> followRepositoryProvider;

  public FollowQuestionsPresenterMembersInjector(
      Provider<KeyedCountUseCase> questionRepositoryProvider, Provider<IntStringRequest> followRepositoryProvider) {
    // Java asserts run only with assertions enabled; otherwise a null provider is caught only when
    // injectMembers calls it.
    assert questionRepositoryProvider != null;
    this.questionRepositoryProvider = questionRepositoryProvider;
    assert followRepositoryProvider != null;
    this.followRepositoryProvider = followRepositoryProvider;
  }

  @Override
  public void injectMembers(FollowQuestionsPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Both fields are package-private, which is what allows this class in the same package to
    // assign them.
    instance.questionRepository = questionRepositoryProvider.get();
    instance.followRepository = followRepositoryProvider.get();
  }

  public static MembersInjector<FollowQuestionsPresenter> create(
      Provider<KeyedCountUseCase> questionRepositoryProvider, Provider<IntStringRequest> followRepositoryProvider) {
    return new FollowQuestionsPresenterMembersInjector(questionRepositoryProvider, followRepositoryProvider);
  }
}
