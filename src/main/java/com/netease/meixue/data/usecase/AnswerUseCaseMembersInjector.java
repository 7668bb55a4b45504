/*
 * Fills the field-injected QaService of an AnswerUseCase from a provider; the factory calls it
 * right after it constructs the use case.
 */
package com.netease.meixue.data.usecase;

import com.netease.meixue.data.api2.QaService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AnswerUseCaseMembersInjector implements MembersInjector<AnswerUseCase> {
  private final Provider<QaService> apiServiceProvider;

  public AnswerUseCaseMembersInjector(Provider<QaService> apiServiceProvider) {
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
  }

  public static MembersInjector<AnswerUseCase> create(Provider<QaService> apiServiceProvider) {
    return new AnswerUseCaseMembersInjector(apiServiceProvider);
  }

  @Override
  public void injectMembers(AnswerUseCase instance) {
    // A null instance is rejected with a NullPointerException instead of being skipped.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked again on every injection, so whether instances share one QaService
    // depends on its binding.
    instance.apiService = apiServiceProvider.get();
  }
}
