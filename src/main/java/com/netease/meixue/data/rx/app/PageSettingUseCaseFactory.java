/*
 * Dagger factory for PageSettingUseCase, holding a members injector plus providers for the
 * service, executor and scheduler provider. Each get call asks every provider for a value,
 * constructs a new use case and applies member injection to it. The static create method builds
 * the factory from the same four inputs. Parameter order differs from the app and tag factories
 * because it follows this use case's constructor.
 */
package com.netease.meixue.data.rx.app;

import com.netease.meixue.data.api2.AppService;
import com.netease.meixue.data.executor.SchedulerProvider;
import com.netease.meixue.data.executor.TaskExecutor;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class PageSettingUseCaseFactory implements Factory<PageSettingUseCase> {
  private final MembersInjector<PageSettingUseCase> membersInjector;

  private final Provider<AppService> repositoryProvider;

  private final Provider<TaskExecutor> baseProvider;

  private final Provider<SchedulerProvider> settingProvider;

  public PageSettingUseCaseFactory(
      MembersInjector<PageSettingUseCase> membersInjector,
      Provider<AppService> repositoryProvider,
      Provider<TaskExecutor> baseProvider,
      Provider<SchedulerProvider> settingProvider) {
    // These checks run only with JVM assertions enabled. Otherwise a null provider is stored and
    // fails later, inside createInstance.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert baseProvider != null;
    this.baseProvider = baseProvider;
    assert settingProvider != null;
    this.settingProvider = settingProvider;
  }

  @Override
  public PageSettingUseCase get() {
    // Each call produces a fresh instance. Any page set on an earlier instance is not carried
    // over.
    return createInstance();
  }

  public PageSettingUseCase createInstance() {
    // The service provider comes first to match PageSettingUseCase's constructor, which takes the
    // repository before the executor and scheduler provider.
    return MembersInjectors.injectMembers(
        membersInjector,
        new PageSettingUseCase(
            repositoryProvider.get(), baseProvider.get(), settingProvider.get()));
  }

  /**
   * Wraps the inputs in a new factory without checking them beyond the constructor's assertions.
   */
  public static Factory<PageSettingUseCase> create(
      MembersInjector<PageSettingUseCase> membersInjector,
      Provider<AppService> repositoryProvider,
      Provider<TaskExecutor> baseProvider,
      Provider<SchedulerProvider> settingProvider) {
    return new PageSettingUseCaseFactory(
        membersInjector, repositoryProvider, baseProvider, settingProvider);
  }
}
