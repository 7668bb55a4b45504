package com.netease.meixue.data.repository;

import com.netease.meixue.data.net.RemoteApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EvaluationRepositoryImplFactory implements dagger.a.c_2<EvaluationRepositoryImpl> {
  private final MembersInjector<EvaluationRepositoryImpl> membersInjector;
  
  private final Provider<RemoteApi> repositoryProvider;
  
  public EvaluationRepositoryImplFactory(MembersInjector<EvaluationRepositoryImpl> membersInjector, Provider<RemoteApi> repositoryProvider) {  assert membersInjector != null;
    this.membersInjector = membersInjector;  assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;}
  
  @Override
  public EvaluationRepositoryImpl get() {
    return dagger.a.e_2.a(membersInjector, new EvaluationRepositoryImpl(repositoryProvider.get()));
  }
  
  public static dagger.a.c_2<EvaluationRepositoryImpl> create(MembersInjector<EvaluationRepositoryImpl> membersInjector, Provider<RemoteApi> repositoryProvider) {    return new EvaluationRepositoryImplFactory(membersInjector, repositoryProvider);
    
  }
}
