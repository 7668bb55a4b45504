/*
 * Dagger factory for CountQueryUseCase, holding a members injector and providers for the executor,
 * scheduler provider and video service. Each get call asks all three providers for values, builds
 * a new use case and applies member injection. The static create method builds the factory from
 * the same four inputs in the same order.
 */
package com.netease.meixue.data.rx.video;

import com.netease.meixue.data.api2.VideoService;
import com.netease.meixue.data.executor.SchedulerProvider;
import com.netease.meixue.data.executor.TaskExecutor;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CountQueryUseCaseFactory implements Factory<CountQueryUseCase> {
  private final MembersInjector<CountQueryUseCase> membersInjector;

  private final Provider<TaskExecutor> baseProvider;

  private final Provider<SchedulerProvider> settingProvider;

  private final Provider<VideoService> repositoryProvider;

  public CountQueryUseCaseFactory(
      MembersInjector<CountQueryUseCase> membersInjector,
      Provider<TaskExecutor> baseProvider,
      Provider<SchedulerProvider> settingProvider,
      Provider<VideoService> repositoryProvider) {
    // These checks run only with JVM assertions enabled. Otherwise a null provider is accepted and
    // fails later, in createInstance.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert baseProvider != null;
    this.baseProvider = baseProvider;
    assert settingProvider != null;
    this.settingProvider = settingProvider;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public CountQueryUseCase get() {
    // Delegates to createInstance, so no instance is cached between calls.
    return createInstance();
  }

  public CountQueryUseCase createInstance() {
    // Provider order follows the CountQueryUseCase constructor: executor, scheduler provider, then
    // service. Injection is applied to the new object afterwards.
    return MembersInjectors.injectMembers(
        membersInjector,
        new CountQueryUseCase(
            baseProvider.get(), settingProvider.get(), repositoryProvider.get()));
  }

  /**
   * Returns the factory typed as the Dagger Factory interface. It does no checking beyond the
   * constructor's assertions.
   */
  public static Factory<CountQueryUseCase> create(
      MembersInjector<CountQueryUseCase> membersInjector,
      Provider<TaskExecutor> baseProvider,
      Provider<SchedulerProvider> settingProvider,
      Provider<VideoService> repositoryProvider) {
    return new CountQueryUseCaseFactory(
        membersInjector, baseProvider, settingProvider, repositoryProvider);
  }
}
