/*
 * Creates ProfileRequest objects in two steps: get builds one from the executor and scheduler
 * provider its providers return, then hands it to the members injector so the repository field is
 * filled before the object is returned. The static create method only forwards its arguments to
 * the constructor.
 */
package com.netease.meixue.data.goods;

import com.netease.meixue.data.executor.SchedulerProvider;
import com.netease.meixue.data.executor.TaskExecutor;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ProfileRequestFactory implements Factory<ProfileRequest> {
  private final MembersInjector<ProfileRequest> membersInjector;
  private final Provider<TaskExecutor> executor;
  private final Provider<SchedulerProvider> schedulerProvider;

  public ProfileRequestFactory(MembersInjector<ProfileRequest> membersInjector,
      Provider<TaskExecutor> executor, Provider<SchedulerProvider> schedulerProvider) {
    // These asserts act only when Java assertions are enabled; otherwise a null provider is stored
    // and throws later when get calls it.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert executor != null;
    this.executor = executor;
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public ProfileRequest get() {
    return MembersInjectors.injectMembers(
        membersInjector, new ProfileRequest(executor.get(), schedulerProvider.get()));
  }

  public static Factory<ProfileRequest> create(MembersInjector<ProfileRequest> membersInjector,
      Provider<TaskExecutor> executor, Provider<SchedulerProvider> schedulerProvider) {    return new ProfileRequestFactory(
        membersInjector, executor, schedulerProvider);
  }
}
