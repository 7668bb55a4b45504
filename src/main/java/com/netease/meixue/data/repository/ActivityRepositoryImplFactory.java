package com.netease.meixue.data.repository;

import com.netease.meixue.data.entity.mapper.DynamicEntityDataMapper;
import com.netease.meixue.data.entity.mapper.ProductEntityDataMapper;
import com.netease.meixue.data.entity.mapper.SkuEntityDataMapper;
import com.netease.meixue.data.net.RemoteApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActivityRepositoryImplFactory implements dagger.a.c_2<ActivityRepositoryImpl> {
  private final MembersInjector<ActivityRepositoryImpl> membersInjector;
  
  private final Provider<RemoteApi> repositoryProvider;
  
  private final Provider<ProductEntityDataMapper> productMapperProvider;
  
  private final Provider<SkuEntityDataMapper> skuMapperProvider;
  
  private final Provider<DynamicEntityDataMapper> dynamicMapperProvider;
  
  public ActivityRepositoryImplFactory(MembersInjector<ActivityRepositoryImpl> membersInjector, Provider<RemoteApi> repositoryProvider, Provider<ProductEntityDataMapper> productMapperProvider, Provider<SkuEntityDataMapper> skuMapperProvider, Provider<DynamicEntityDataMapper> dynamicMapperProvider) {  assert membersInjector != null;
    this.membersInjector = membersInjector;  assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;  assert productMapperProvider != null;
    this.productMapperProvider = productMapperProvider;  assert skuMapperProvider != null;
    this.skuMapperProvider = skuMapperProvider;  assert dynamicMapperProvider != null;
    this.dynamicMapperProvider = dynamicMapperProvider;}
  
  @Override
  public ActivityRepositoryImpl get() {
    return dagger.a.e_2.a(membersInjector, new ActivityRepositoryImpl(repositoryProvider.get(), productMapperProvider.get(), skuMapperProvider.get(), dynamicMapperProvider.get()));
  }
  
  public static dagger.a.c_2<ActivityRepositoryImpl> create(MembersInjector<ActivityRepositoryImpl> membersInjector, Provider<RemoteApi> repositoryProvider, Provider<ProductEntityDataMapper> productMapperProvider, Provider<SkuEntityDataMapper> skuMapperProvider, Provider<DynamicEntityDataMapper> dynamicMapperProvider) {    return new ActivityRepositoryImplFactory(membersInjector, repositoryProvider, productMapperProvider, skuMapperProvider, dynamicMapperProvider);
    
  }
}
