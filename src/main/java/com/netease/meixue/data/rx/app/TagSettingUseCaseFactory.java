/*
 * Dagger factory for TagSettingUseCase, holding a members injector and providers for the executor,
 * scheduler provider and service. Each get call asks the providers for values, constructs a new
 * use case and injects its members. The static create method wraps the four inputs in a new
 * factory.
 */
package com.netease.meixue.data.rx.app;

import com.netease.meixue.data.api2.AppService;
import com.netease.meixue.data.executor.SchedulerProvider;
import com.netease.meixue.data.executor.TaskExecutor;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class TagSettingUseCaseFactory implements Factory<TagSettingUseCase> {
  private final MembersInjector<TagSettingUseCase> membersInjector;

  private final Provider<TaskExecutor> baseProvider;

  private final Provider<SchedulerProvider> settingProvider;

  private final Provider<AppService> repositoryProvider;

  public TagSettingUseCaseFactory(
      MembersInjector<TagSettingUseCase> membersInjector,
      Provider<TaskExecutor> baseProvider,
      Provider<SchedulerProvider> settingProvider,
      Provider<AppService> repositoryProvider) {
    // These checks run only with JVM assertions enabled. Otherwise a null provider is stored and
    // fails only at get time.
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
  public TagSettingUseCase get() {
    // Each call builds a new use case with an empty key list. Keys set on an earlier instance are
    // not carried over.
    return createInstance();
  }

  public TagSettingUseCase createInstance() {
    // Provider order follows the TagSettingUseCase constructor, with the service last. Member
    // injection runs after construction.
    return MembersInjectors.injectMembers(
        membersInjector,
        new TagSettingUseCase(
            baseProvider.get(), settingProvider.get(), repositoryProvider.get()));
  }

  public static Factory<TagSettingUseCase> create(
      MembersInjector<TagSettingUseCase> membersInjector,
      Provider<TaskExecutor> baseProvider,
      Provider<SchedulerProvider> settingProvider,
      Provider<AppService> repositoryProvider) {
    return new TagSettingUseCaseFactory(
        membersInjector, baseProvider, settingProvider, repositoryProvider);
  }
}
