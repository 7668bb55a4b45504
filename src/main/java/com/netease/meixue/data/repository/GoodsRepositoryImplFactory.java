package com.netease.meixue.data.repository;

import com.netease.meixue.data.net.RemoteApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GoodsRepositoryImplFactory implements dagger.a.c_2<GoodsRepositoryImpl> {
  private final MembersInjector<GoodsRepositoryImpl> membersInjector;
  
  private final Provider<RemoteApi> repositoryProvider;
  
  public GoodsRepositoryImplFactory(MembersInjector<GoodsRepositoryImpl> membersInjector, Provider<RemoteApi> repositoryProvider) {  assert membersInjector != null;
    this.membersInjector = membersInjector;  assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;}
  
  @Override
  public GoodsRepositoryImpl get() {
    return dagger.a.e_2.a(membersInjector, new GoodsRepositoryImpl(repositoryProvider.get()));
  }
  
  public static dagger.a.c_2<GoodsRepositoryImpl> create(MembersInjector<GoodsRepositoryImpl> membersInjector, Provider<RemoteApi> repositoryProvider) {    return new GoodsRepositoryImplFactory(membersInjector, repositoryProvider);
    
  }
}
