/*
 * Builds ActivityRepositoryImpl instances for Dagger's dependency graph. The factory holds one
 * Provider for each constructor argument, plus a MembersInjector. Each get() pulls a fresh value
 * from every provider, calls the constructor, and then applies field and method injection to the
 * new object. The factory caches nothing itself, so every get() yields a new repository.
 */
package com.netease.meixue.data.repository;

import com.netease.meixue.data.entity.mapper.DynamicEntityDataMapper;
import com.netease.meixue.data.entity.mapper.ProductEntityDataMapper;
import com.netease.meixue.data.entity.mapper.SkuEntityDataMapper;
import com.netease.meixue.data.api.MeixueApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActivityRepositoryImplFactory implements dagger.internal.Factory<ActivityRepositoryImpl> {
  private final MembersInjector<ActivityRepositoryImpl> membersInjector;
  
  private final Provider<MeixueApi> repositoryProvider;
  
  private final Provider<ProductEntityDataMapper> productMapperProvider;
  
  private final Provider<SkuEntityDataMapper> skuMapperProvider;
  
  private final Provider<DynamicEntityDataMapper> dynamicMapperProvider;
  
  /**
   * The asserts reject null arguments only when the JVM runs with assertions enabled; otherwise a
   * null is stored and fails later, inside get().
   */
  public ActivityRepositoryImplFactory(MembersInjector<ActivityRepositoryImpl> membersInjector, Provider<MeixueApi> repositoryProvider, Provider<ProductEntityDataMapper> productMapperProvider, Provider<SkuEntityDataMapper> skuMapperProvider, Provider<DynamicEntityDataMapper> dynamicMapperProvider) {  assert membersInjector != null;
    this.membersInjector = membersInjector;  assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;  assert productMapperProvider != null;
    this.productMapperProvider = productMapperProvider;  assert skuMapperProvider != null;
    this.skuMapperProvider = skuMapperProvider;  assert dynamicMapperProvider != null;
    this.dynamicMapperProvider = dynamicMapperProvider;}
  
  @Override
  public ActivityRepositoryImpl get() {
    // Providers are read in constructor-parameter order, and members injection runs after
    // construction, so injected members land on a fully built object.
    return dagger.internal.MembersInjectors.injectMembers(membersInjector, new ActivityRepositoryImpl(repositoryProvider.get(), productMapperProvider.get(), skuMapperProvider.get(), dynamicMapperProvider.get()));
  }
  
  public static dagger.internal.Factory<ActivityRepositoryImpl> create(MembersInjector<ActivityRepositoryImpl> membersInjector, Provider<MeixueApi> repositoryProvider, Provider<ProductEntityDataMapper> productMapperProvider, Provider<SkuEntityDataMapper> skuMapperProvider, Provider<DynamicEntityDataMapper> dynamicMapperProvider) {    return new ActivityRepositoryImplFactory(membersInjector, repositoryProvider, productMapperProvider, skuMapperProvider, dynamicMapperProvider);
    
  }
}
