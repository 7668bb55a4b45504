/*
 * Creates EvaluationRepositoryImpl for Dagger. get() constructs the repository with the MeixueApi
 * taken from its provider and then runs the MembersInjector over it; nothing is cached, so each
 * call produces a separate object.
 */
package com.netease.meixue.data.repository;

import com.netease.meixue.data.api.MeixueApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EvaluationRepositoryImplFactory implements dagger.internal.Factory<EvaluationRepositoryImpl> {
  private final MembersInjector<EvaluationRepositoryImpl> membersInjector;
  
  private final Provider<MeixueApi> repositoryProvider;
  
  /**
   * Null arguments are rejected only by assert, which takes effect only when assertions are
   * enabled.
   */
  public EvaluationRepositoryImplFactory(MembersInjector<EvaluationRepositoryImpl> membersInjector, Provider<MeixueApi> repositoryProvider) {  assert membersInjector != null;
    this.membersInjector = membersInjector;  assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;}
  
  @Override
  public EvaluationRepositoryImpl get() {
    return dagger.internal.MembersInjectors.injectMembers(membersInjector, new EvaluationRepositoryImpl(repositoryProvider.get()));
  }
  
  public static dagger.internal.Factory<EvaluationRepositoryImpl> create(MembersInjector<EvaluationRepositoryImpl> membersInjector, Provider<MeixueApi> repositoryProvider) {    return new EvaluationRepositoryImplFactory(membersInjector, repositoryProvider);
    
  }
}
