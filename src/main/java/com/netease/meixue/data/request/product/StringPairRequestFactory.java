/*
 * Builds StringPairRequest instances for injection. Each get or create takes a ProductService, a
 * TaskExecutor and a SchedulerProvider from their providers, in the order the constructor expects.
 * It applies the members injector to the new request before returning it. The static create only
 * wraps the four providers in a new factory object.
 */
package com.netease.meixue.data.request.product;

import com.netease.meixue.data.executor.SchedulerProvider;
import com.netease.meixue.data.executor.TaskExecutor;
import com.netease.meixue.data.api2.ProductService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class StringPairRequestFactory implements Factory<StringPairRequest> {
  private final MembersInjector<StringPairRequest> membersInjector;
  private final Provider<ProductService> repositoryProvider;
  private final Provider<TaskExecutor> contextProvider;
  private final Provider<SchedulerProvider> settingsProvider;

  public StringPairRequestFactory(MembersInjector<StringPairRequest> membersInjector,
      Provider<ProductService> repositoryProvider, Provider<TaskExecutor> contextProvider,
      Provider<SchedulerProvider> settingsProvider) {
    // These checks run only with assertions enabled; if they are off, a null provider is stored
    // silently and is only used later, in create.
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
  public StringPairRequest get() {
    return create();
  }

  /**
   * A new request is built on each call; MembersInjectors.injectMembers passes it to
   * membersInjector and returns the same instance.
   */
  public StringPairRequest create() {
    return MembersInjectors.injectMembers(membersInjector, new StringPairRequest(
        repositoryProvider.get(), contextProvider.get(), settingsProvider.get()));
  }

  public static Factory<StringPairRequest> create(MembersInjector<StringPairRequest> membersInjector,
      Provider<ProductService> repositoryProvider, Provider<TaskExecutor> contextProvider,
      Provider<SchedulerProvider> settingsProvider) {
    return new StringPairRequestFactory(membersInjector, repositoryProvider, contextProvider,
        settingsProvider);
  }
}
