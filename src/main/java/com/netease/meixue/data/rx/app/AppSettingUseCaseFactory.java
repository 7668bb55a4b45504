/*
 * Dagger factory that builds AppSettingUseCase instances. It holds a members injector and one
 * provider per constructor argument. Each get call asks the three providers for values, constructs
 * the use case with them and then runs member injection on the new object. The static create
 * method only wraps the four inputs in a new factory, so all real work happens at get time.
 */
package com.netease.meixue.data.rx.app;

import com.netease.meixue.data.api2.AppService;
import com.netease.meixue.data.executor.SchedulerProvider;
import com.netease.meixue.data.executor.TaskExecutor;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class AppSettingUseCaseFactory implements Factory<AppSettingUseCase> {
  private final MembersInjector<AppSettingUseCase> membersInjector;

  private final Provider<TaskExecutor> baseProvider;

  private final Provider<SchedulerProvider> settingProvider;

  private final Provider<AppService> repositoryProvider;

  public AppSettingUseCaseFactory(
      MembersInjector<AppSettingUseCase> membersInjector,
      Provider<TaskExecutor> baseProvider,
      Provider<SchedulerProvider> settingProvider,
      Provider<AppService> repositoryProvider) {
    // These checks run only when the JVM has assertions enabled. Otherwise a null argument is
    // stored as is and shows up only when get calls it.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert baseProvider != null;
    this.baseProvider = baseProvider;
    assert settingProvider != null;
    this.settingProvider = settingProvider;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * Delegates to createInstance, so both entry points build a new use case on each call rather
   * than caching one.
   */
  @Override
  public AppSettingUseCase get() {
    return createInstance();
  }

  public AppSettingUseCase createInstance() {
    // Construction comes first, then injection on the finished object. The provider order here
    // must match the AppSettingUseCase constructor: executor, scheduler provider, then service.
    return MembersInjectors.injectMembers(
        membersInjector,
        new AppSettingUseCase(
            baseProvider.get(), settingProvider.get(), repositoryProvider.get()));
  }

  /**
   * Gives the same result as calling the constructor directly, typed as the Factory interface.
   */
  public static Factory<AppSettingUseCase> create(
      MembersInjector<AppSettingUseCase> membersInjector,
      Provider<TaskExecutor> baseProvider,
      Provider<SchedulerProvider> settingProvider,
      Provider<AppService> repositoryProvider) {
    return new AppSettingUseCaseFactory(
        membersInjector, baseProvider, settingProvider, repositoryProvider);
  }
}
