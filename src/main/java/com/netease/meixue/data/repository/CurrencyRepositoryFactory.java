package com.netease.meixue.data.repository;

import com.netease.meixue.data.entity.mapper.CurrencyEntityDataMapper;
import com.netease.meixue.data.net.RemoteApi;

import javax.inject.Provider;

public final class CurrencyRepositoryFactory implements dagger.a.c_2<CurrencyRepository> {
  private final Provider<RemoteApi> repositoryProvider;
  
  private final Provider<CurrencyEntityDataMapper> mapperProvider;
  
  public CurrencyRepositoryFactory(Provider<RemoteApi> repositoryProvider, Provider<CurrencyEntityDataMapper> mapperProvider) {  assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;  assert mapperProvider != null;
    this.mapperProvider = mapperProvider;}
  
  @Override
  public CurrencyRepository get() {
    return new CurrencyRepository(repositoryProvider.get(), mapperProvider.get());
  }
  
  public static dagger.a.c_2<CurrencyRepository> create(Provider<RemoteApi> repositoryProvider, Provider<CurrencyEntityDataMapper> mapperProvider) {    return new CurrencyRepositoryFactory(repositoryProvider, mapperProvider);
    
  }
}
