/*
 * Loads the recommend page for a title: setTitle stores it, and createObservable passes it to the
 * home service supplied through the constructor.
 */
package com.netease.meixue.data.interactor.home;

import com.netease.meixue.data.executor.SchedulerProvider;
import com.netease.meixue.data.executor.TaskExecutor;
import com.netease.meixue.data.rx.BaseRequest;
import com.netease.meixue.data.api2.HomeService;

import javax.inject.Inject;

import rx.Observable;

public class TitleRequest extends BaseRequest {

  private String title;
  private HomeService repository;

  @Inject
  public TitleRequest(HomeService  repository, TaskExecutor executor, SchedulerProvider schedulerProvider) {
    super(executor, schedulerProvider);
    this.repository = repository;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  @Override
  public Observable createObservable() {
    // The title is read at call time, so setTitle must come first; otherwise null is sent.
    return repository.getRecommendPage(title);
  }
}
