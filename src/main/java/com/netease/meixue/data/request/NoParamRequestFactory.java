/*
 * Dagger factory that hands out NoParamRequest instances. Each one is constructed from fresh
 * provider values for the user service, task executor and scheduler provider, then passed through
 * member injection. Callers reach the factory through create, which wraps the four arguments.
 */
package com.netease.meixue.data.request;

import com.netease.meixue.data.executor.SchedulerProvider;
import com.netease.meixue.data.executor.TaskExecutor;
import com.netease.meixue.data.api2.UserService;
import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class NoParamRequestFactory implements Factory<NoParamRequest> {
  private final MembersInjector<NoParamRequest> membersInjector;

  private final Provider<UserService> repositoryProvider;

  private final Provider<TaskExecutor> baseProvider;

  private final Provider<SchedulerProvider> paramsProvider;

  public NoParamRequestFactory(
      MembersInjector<NoParamRequest> membersInjector,
      Provider<UserService> repositoryProvider,
      Provider<TaskExecutor> baseProvider,
      Provider<SchedulerProvider> paramsProvider) {
    // With assertions disabled these checks do nothing, and a null provider is only noticed when
    // createInstance calls get on it.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert baseProvider != null;
    this.baseProvider = baseProvider;
    assert paramsProvider != null;
    this.paramsProvider = paramsProvider;
  }

  @Override
  public NoParamRequest get() {
    return createInstance();
  }

  public NoParamRequest createInstance() {
    // NoParamRequest carries no parameters, so instances built here are ready to run; the order
    // repository, executor, scheduler provider follows its constructor.
    return MembersInjectors.injectMembers(
        membersInjector,
        new NoParamRequest(
            repositoryProvider.get(), baseProvider.get(), paramsProvider.get()));
  }

  public static Factory<NoParamRequest> create(
      MembersInjector<NoParamRequest> membersInjector,
      Provider<UserService> repositoryProvider,
      Provider<TaskExecutor> baseProvider,
      Provider<SchedulerProvider> paramsProvider) {
    return new NoParamRequestFactory(
        membersInjector, repositoryProvider, baseProvider, paramsProvider);
  }
}
