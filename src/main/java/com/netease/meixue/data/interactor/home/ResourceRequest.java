/*
 * Fetches the user bundle from the user service given to the constructor; it takes no parameters,
 * so every createObservable makes the same getUserBundle call.
 */
package com.netease.meixue.data.interactor.home;

import com.netease.meixue.data.executor.SchedulerProvider;
import com.netease.meixue.data.executor.TaskExecutor;
import com.netease.meixue.data.rx.BaseRequest;
import com.netease.meixue.data.api2.UserService;

import javax.inject.Inject;

import rx.Observable;

public class ResourceRequest extends BaseRequest {

  private UserService repository;

  @Inject
  public ResourceRequest(TaskExecutor executor, SchedulerProvider schedulerProvider, UserService repository) {
    super(executor, schedulerProvider);
    this.repository = repository;
  }

  @Override
  public Observable createObservable() {
    return repository.getUserBundle();
  }
}
