/*
 * Fetches top categories for one category id from the home service, whose instance is
 * field-injected rather than passed to the constructor.
 */
package com.netease.meixue.data.interactor.home;

import com.netease.meixue.data.executor.SchedulerProvider;
import com.netease.meixue.data.executor.TaskExecutor;
import com.netease.meixue.data.rx.BaseRequest;
import com.netease.meixue.data.api2.HomeService;

import javax.inject.Inject;

import rx.Observable;

public class CategoryRequest extends BaseRequest {

  @Inject
  HomeService repository;

  private String categoryId;

  @Inject
  public CategoryRequest(TaskExecutor executor, SchedulerProvider schedulerProvider) {
    super(executor, schedulerProvider);
  }

  public void setCategoryId(String categoryId) {
    this.categoryId = categoryId;
  }

  @Override
  public Observable createObservable() {
    // categoryId is read when the Observable is created, so setCategoryId must be called before;
    // if unset, null is passed.
    return repository.getTopCategories(categoryId);
  }
}
