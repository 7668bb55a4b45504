/*
 * Wraps the app configuration request as an RxJava observable. The constructor passes the task
 * executor and scheduler provider to BaseRequest and keeps the AppService. createObservable calls
 * getAppConfig with no arguments, so no setter has to run first.
 */
package com.netease.meixue.data.rx.app;

import com.netease.meixue.data.api2.AppService;
import com.netease.meixue.data.executor.SchedulerProvider;
import com.netease.meixue.data.executor.TaskExecutor;
import com.netease.meixue.data.rx.BaseRequest;

import javax.inject.Inject;

import rx.Observable;

public class AppSettingUseCase extends BaseRequest {

  /**
   * Kept only so createObservable can ask it for the configuration observable.
   */
  private AppService repository;

  @Inject
  public AppSettingUseCase(TaskExecutor taskExecutor, SchedulerProvider settingProvider,
      AppService repository) {
    super(taskExecutor, settingProvider);
    this.repository = repository;
  }

  @Override
  public Observable createObservable() {
    return repository.getAppConfig();
  }
}
