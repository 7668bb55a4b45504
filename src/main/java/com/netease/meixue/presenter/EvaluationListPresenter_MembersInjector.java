/*
 * Fills the field-injected dependency of an EvaluationListPresenter: injectMembers asks the held
 * provider for a SearchUseCase and assigns it to evalRepo. The provider is queried on every
 * injection, so whether presenters share one instance depends on how that provider is bound.
 */
package com.netease.meixue.presenter;

import com.netease.meixue.data.search.SearchUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EvaluationListPresenter_MembersInjector
    implements MembersInjector<EvaluationListPresenter> {
  private final Provider<SearchUseCase> evalRepoProvider;

  public EvaluationListPresenter_MembersInjector(Provider<SearchUseCase> evalRepoProvider) {
    assert evalRepoProvider != null;
    this.evalRepoProvider = evalRepoProvider;
  }

  public static MembersInjector<EvaluationListPresenter> create(
      Provider<SearchUseCase> evalRepoProvider) {
    return new EvaluationListPresenter_MembersInjector(evalRepoProvider);
  }

  @Override
  public void injectMembers(EvaluationListPresenter instance) {
    // A null target fails at once instead of being skipped.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.evalRepo = evalRepoProvider.get();
  }
}
