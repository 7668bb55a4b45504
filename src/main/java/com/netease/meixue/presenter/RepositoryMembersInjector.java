package com.netease.meixue.presenter;

import com.netease.meixue.data.usecase.IntsStringUseCase;
import com.netease.meixue.presenter.action.PraisePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets Repository's injected fields by direct assignment. A null instance throws
 * NullPointerException.
 */
public final class RepositoryMembersInjector implements MembersInjector<Repository> {
  private final Provider<IntsStringUseCase> qaUseCaseProvider;
  private final Provider<PraisePresenter> praisePresenterProvider;

  public RepositoryMembersInjector(Provider<IntsStringUseCase> qaUseCaseProvider, Provider<PraisePresenter> praisePresenterProvider) {
    assert qaUseCaseProvider != null;
    this.qaUseCaseProvider = qaUseCaseProvider;
    assert praisePresenterProvider != null;
    this.praisePresenterProvider = praisePresenterProvider;
  }

  public static MembersInjector<Repository> create(Provider<IntsStringUseCase> qaUseCaseProvider, Provider<PraisePresenter> praisePresenterProvider) {
    return new RepositoryMembersInjector(qaUseCaseProvider, praisePresenterProvider);
  }

  @Override
  public void injectMembers(Repository instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.qaUseCase = qaUseCaseProvider.get();
    instance.praisePresenter = praisePresenterProvider.get();
  }
}
