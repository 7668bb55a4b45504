/*
 * Supplies CurrencyRepository objects to Dagger from a MeixueApi provider and a
 * CurrencyEntityDataMapper provider. Because there is no MembersInjector, get() is only a
 * constructor call, and each call builds a new repository from whatever the two providers return
 * at that moment.
 */
package com.netease.meixue.data.repository;

import com.netease.meixue.data.entity.mapper.CurrencyEntityDataMapper;
import com.netease.meixue.data.api.MeixueApi;

import javax.inject.Provider;

public final class CurrencyRepositoryFactory implements dagger.internal.Factory<CurrencyRepository> {
  private final Provider<MeixueApi> repositoryProvider;
  
  private final Provider<CurrencyEntityDataMapper> mapperProvider;
  
  public CurrencyRepositoryFactory(Provider<MeixueApi> repositoryProvider, Provider<CurrencyEntityDataMapper> mapperProvider) {  assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;  assert mapperProvider != null;
    this.mapperProvider = mapperProvider;}
  
  @Override
  public CurrencyRepository get() {
    // Both providers are queried on every call, so an unscoped provider gives each repository its
    // own instances.
    return new CurrencyRepository(repositoryProvider.get(), mapperProvider.get());
  }
  
  public static dagger.internal.Factory<CurrencyRepository> create(Provider<MeixueApi> repositoryProvider, Provider<CurrencyEntityDataMapper> mapperProvider) {    return new CurrencyRepositoryFactory(repositoryProvider, mapperProvider);
    
  }
}
