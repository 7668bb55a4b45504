/*
 * Fills the field-injected dependency of an EvaluationTabPresenter: injectMembers asks the held
 * provider for a SearchHotUseCase and assigns it to evaluationRepo. The provider is queried on
 * every injection, so whether presenters share one instance depends on how that provider is bound.
 */
package com.netease.meixue.presenter;

import com.netease.meixue.data.search.SearchHotUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EvaluationTabPresenter_MembersInjector
    implements MembersInjector<EvaluationTabPresenter> {
  private final Provider<SearchHotUseCase> evaluationRepoProvider;

  public EvaluationTabPresenter_MembersInjector(Provider<SearchHotUseCase> evaluationRepoProvider) {
    assert evaluationRepoProvider != null;
    this.evaluationRepoProvider = evaluationRepoProvider;
  }

  public static MembersInjector<EvaluationTabPresenter> create(
      Provider<SearchHotUseCase> evaluationRepoProvider) {
    return new EvaluationTabPresenter_MembersInjector(evaluationRepoProvider);
  }

  @Override
  public void injectMembers(EvaluationTabPresenter instance) {
    // A null target fails at once with NullPointerException instead of being skipped.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.evaluationRepo = evaluationRepoProvider.get();
  }
}
