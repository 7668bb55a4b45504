/*
 * Supplies GoodsByIdUseCase objects: each get builds one from the TaskExecutor and
 * SchedulerProvider currently returned by its two providers, then runs the members injector on it
 * so its goodsRepository field is set before return. The static create method only forwards to the
 * constructor.
 */
package com.netease.meixue.data.goods;

import com.netease.meixue.data.executor.SchedulerProvider;
import com.netease.meixue.data.executor.TaskExecutor;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class RequestFactory implements Factory<GoodsByIdUseCase> {
  private final MembersInjector<GoodsByIdUseCase> membersInjector;
  private final Provider<TaskExecutor> threadExecutor;
  private final Provider<SchedulerProvider> postExecutionThread;

  public RequestFactory(MembersInjector<GoodsByIdUseCase> membersInjector,
      Provider<TaskExecutor> threadExecutor, Provider<SchedulerProvider> postExecutionThread) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert threadExecutor != null;
    this.threadExecutor = threadExecutor;
    assert postExecutionThread != null;
    this.postExecutionThread = postExecutionThread;
  }

  @Override
  public GoodsByIdUseCase get() {
    // Construction and injection happen in one expression, so callers of get only receive an
    // object that has already passed through the members injector.
    return MembersInjectors.injectMembers(
        membersInjector,
        new GoodsByIdUseCase(threadExecutor.get(), postExecutionThread.get()));
  }

  public static Factory<GoodsByIdUseCase> create(MembersInjector<GoodsByIdUseCase> membersInjector, Provider<TaskExecutor> threadExecutor, Provider<SchedulerProvider> postExecutionThread) {    return new RequestFactory(membersInjector, threadExecutor, postExecutionThread);
  }
}
