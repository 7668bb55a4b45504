/*
 * Lets the graph obtain a CollectionService from AppModule, resolving the CollectionRepository
 * dependency only when get() is called.
 */
package com.netease.meixue.di.data;

import com.netease.meixue.data.repository.CollectionRepository;
import com.netease.meixue.data.api2.CollectionService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Binds CollectionService by passing a fresh CollectionRepository to AppModule.provideCollectionService
 * on every get().
 */
public final class ProvideDataSourceFactory implements Factory<CollectionService> {
  private final AppModule module;

  private final Provider<CollectionRepository> dataProvider;

  public ProvideDataSourceFactory(AppModule module, Provider<CollectionRepository> dataProvider) {
    // Asserts guard against null arguments only when the JVM runs with assertions on.
    assert module != null;
    this.module = module;
    assert dataProvider != null;
    this.dataProvider = dataProvider;
  }

  @Override
  public CollectionService get() {
    // If AppModule.provideCollectionService returns null, checkNotNull throws a
    // NullPointerException carrying the message below instead of handing null to the caller.
    return Preconditions.checkNotNull(
        module.provideCollectionService(dataProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CollectionService> create(AppModule module, Provider<CollectionRepository> dataProvider) {
    return new ProvideDataSourceFactory(module, dataProvider);
  }
}
