/*
 * Produces ItemRequestWithId instances for injection. Each get or create reads the ProductService,
 * TaskExecutor and SchedulerProvider providers, in that order, because that is the constructor's
 * parameter order. The new object then goes through the members injector before it is returned.
 * The static create just wraps the four providers in a factory.
 */
package com.netease.meixue.data.request.product;

import com.netease.meixue.data.executor.SchedulerProvider;
import com.netease.meixue.data.executor.TaskExecutor;
import com.netease.meixue.data.api2.ProductService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ItemRequestWithIdFactory implements Factory<ItemRequestWithId> {
  private final MembersInjector<ItemRequestWithId> membersInjector;
  private final Provider<ProductService> repositoryProvider;
  private final Provider<TaskExecutor> contextProvider;
  private final Provider<SchedulerProvider> settingsProvider;

  public ItemRequestWithIdFactory(MembersInjector<ItemRequestWithId> membersInjector,
      Provider<ProductService> repositoryProvider, Provider<TaskExecutor> contextProvider,
      Provider<SchedulerProvider> settingsProvider) {
    // Evaluated only when the JVM runs with assertions on; otherwise a null provider is stored and
    // is not reached until create.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public ItemRequestWithId get() {
    return create();
  }

  /**
   * Every call yields a new request; MembersInjectors.injectMembers lets membersInjector process
   * the object and then returns that same object.
   */
  public ItemRequestWithId create() {
    return MembersInjectors.injectMembers(membersInjector, new ItemRequestWithId(
        repositoryProvider.get(), contextProvider.get(), settingsProvider.get()));
  }

  public static Factory<ItemRequestWithId> create(MembersInjector<ItemRequestWithId> membersInjector,
      Provider<ProductService> repositoryProvider, Provider<TaskExecutor> contextProvider,
      Provider<SchedulerProvider> settingsProvider) {
    return new ItemRequestWithIdFactory(membersInjector, repositoryProvider, contextProvider,
        settingsProvider);
  }
}
