/*
 * Creates ListRequest objects in two steps. createInstance builds the request from a TaskExecutor
 * and a SchedulerProvider, then membersInjector fills its repository field; get simply calls
 * createInstance. No UserService provider is held here, because the members injector sets the
 * repository.
 */
package com.netease.meixue.data.request;

import com.netease.meixue.data.executor.SchedulerProvider;
import com.netease.meixue.data.executor.TaskExecutor;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ListRequestFactory implements Factory<ListRequest> {
  private final MembersInjector<ListRequest> membersInjector;
  private final Provider<TaskExecutor> executorProvider;
  private final Provider<SchedulerProvider> postExecutionProvider;

  @Override
  public ListRequest get() {
    return createInstance();
  }

  public ListRequestFactory(
      MembersInjector<ListRequest> membersInjector,
      Provider<TaskExecutor> executorProvider,
      Provider<SchedulerProvider> postExecutionProvider) {
    // These asserts check only when assertions are enabled at runtime.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert executorProvider != null;
    this.executorProvider = executorProvider;
    assert postExecutionProvider != null;
    this.postExecutionProvider = postExecutionProvider;
  }

  /**
   * Each call builds a new ListRequest from fresh executor and scheduler values, then passes it
   * with membersInjector to MembersInjectors.injectMembers.
   */
  public ListRequest createInstance() {
    // Skipping the membersInjector step would leave repository null, and createObservable would
    // then throw a NullPointerException.
    return MembersInjectors.injectMembers(
        membersInjector, new ListRequest(executorProvider.get(), postExecutionProvider.get()));
  }

  public static Factory<ListRequest> create(
      MembersInjector<ListRequest> membersInjector,
      Provider<TaskExecutor> executorProvider,
      Provider<SchedulerProvider> postExecutionProvider) {
    // Gives the same result as the constructor.
    return new ListRequestFactory(membersInjector, executorProvider, postExecutionProvider);
  }
}
