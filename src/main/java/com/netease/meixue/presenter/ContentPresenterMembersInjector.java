/*
 * Fills a Repository's two injected fields, intsStringUseCase and praisePresenter, from the
 * providers passed in at construction. create only forwards to the constructor. injectMembers
 * calls get on each provider once per call, so whether two Repositories share a dependency depends
 * on how the providers are scoped.
 */
package com.netease.meixue.presenter;

import com.netease.meixue.data.usecase.IntsStringUseCase;
import com.netease.meixue.presenter.action.PraisePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ContentPresenterMembersInjector implements MembersInjector<Repository> {
  private final Provider<IntsStringUseCase> intsStringUseCaseProvider;

  private final Provider<PraisePresenter> praisePresenterProvider;

  public ContentPresenterMembersInjector(
      Provider<IntsStringUseCase> intsStringUseCaseProvider,
      Provider<PraisePresenter> praisePresenterProvider) {
    assert intsStringUseCaseProvider != null;
    this.intsStringUseCaseProvider = intsStringUseCaseProvider;
    assert praisePresenterProvider != null;
    this.praisePresenterProvider = praisePresenterProvider;
  }

  public static MembersInjector<Repository> create(
      Provider<IntsStringUseCase> intsStringUseCaseProvider,
      Provider<PraisePresenter> praisePresenterProvider) {
    return new ContentPresenterMembersInjector(intsStringUseCaseProvider, praisePresenterProvider);
  }

  @Override
  public void injectMembers(Repository instance) {
    // A null target fails with NullPointerException before any provider is queried, so no
    // dependency is created for it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.intsStringUseCase = intsStringUseCaseProvider.get();
    instance.praisePresenter = praisePresenterProvider.get();
  }
}
