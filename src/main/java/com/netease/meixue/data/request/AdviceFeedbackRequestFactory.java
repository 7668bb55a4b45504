/*
 * Supplies AdviceFeedbackRequest instances to dependency injection. get delegates to
 * createInstance, which reads one value from each of the three providers, builds the request and
 * hands it to membersInjector before returning it. The providers come in executor, scheduler,
 * repository order, unlike in AddressRequestFactory2, matching this request's own constructor.
 */
package com.netease.meixue.data.request;

import com.netease.meixue.data.api2.UserService;
import com.netease.meixue.data.executor.SchedulerProvider;
import com.netease.meixue.data.executor.TaskExecutor;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class AdviceFeedbackRequestFactory implements Factory<AdviceFeedbackRequest> {
  private final MembersInjector<AdviceFeedbackRequest> membersInjector;
  private final Provider<TaskExecutor> executorProvider;
  private final Provider<SchedulerProvider> postExecutionProvider;
  private final Provider<UserService> repositoryProvider;

  @Override
  public AdviceFeedbackRequest get() {
    return createInstance();
  }

  public AdviceFeedbackRequestFactory(
      MembersInjector<AdviceFeedbackRequest> membersInjector,
      Provider<TaskExecutor> executorProvider,
      Provider<SchedulerProvider> postExecutionProvider,
      Provider<UserService> repositoryProvider) {
    // The assertions guard against null providers only when the JVM runs with assertions enabled;
    // with them off, a null slips in and surfaces as a NullPointerException at the first get.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert executorProvider != null;
    this.executorProvider = executorProvider;
    assert postExecutionProvider != null;
    this.postExecutionProvider = postExecutionProvider;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * The constructor takes executor, scheduler, repository in that order. The new instance is then
   * passed with membersInjector to MembersInjectors.injectMembers.
   */
  public AdviceFeedbackRequest createInstance() {
    return MembersInjectors.injectMembers(
        membersInjector,
        new AdviceFeedbackRequest(
            executorProvider.get(), postExecutionProvider.get(), repositoryProvider.get()));
  }

  /**
   * Static shortcut for the constructor, keeping the same four-argument order.
   */
  public static Factory<AdviceFeedbackRequest> create(
      MembersInjector<AdviceFeedbackRequest> membersInjector,
      Provider<TaskExecutor> executorProvider,
      Provider<SchedulerProvider> postExecutionProvider,
      Provider<UserService> repositoryProvider) {
    return new AdviceFeedbackRequestFactory(
        membersInjector, executorProvider, postExecutionProvider, repositoryProvider);
  }
}
