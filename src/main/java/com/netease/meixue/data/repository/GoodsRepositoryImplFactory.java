/*
 * Provides GoodsRepositoryImpl to Dagger by constructing it with the MeixueApi from its provider
 * and then applying the MembersInjector. The factory stores only those two references and creates
 * a new repository on every get().
 */
package com.netease.meixue.data.repository;

import com.netease.meixue.data.api.MeixueApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GoodsRepositoryImplFactory implements dagger.internal.Factory<GoodsRepositoryImpl> {
  private final MembersInjector<GoodsRepositoryImpl> membersInjector;
  
  private final Provider<MeixueApi> repositoryProvider;
  
  public GoodsRepositoryImplFactory(MembersInjector<GoodsRepositoryImpl> membersInjector, Provider<MeixueApi> repositoryProvider) {  assert membersInjector != null;
    this.membersInjector = membersInjector;  assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;}
  
  @Override
  public GoodsRepositoryImpl get() {
    // The MeixueApi is fetched from its provider on each call, not once when the factory is built.
    return dagger.internal.MembersInjectors.injectMembers(membersInjector, new GoodsRepositoryImpl(repositoryProvider.get()));
  }
  
  public static dagger.internal.Factory<GoodsRepositoryImpl> create(MembersInjector<GoodsRepositoryImpl> membersInjector, Provider<MeixueApi> repositoryProvider) {    return new GoodsRepositoryImplFactory(membersInjector, repositoryProvider);
    
  }
}
