/*
 * Builds the Observable for the vote result of one key: a caller sets the key, then
 * createObservable asks the field-injected goods repository for it.
 */
package com.netease.meixue.data.goods;

import com.netease.meixue.data.executor.SchedulerProvider;
import com.netease.meixue.data.executor.TaskExecutor;
import com.netease.meixue.data.rx.BaseRequest;
import com.netease.meixue.data.repository.GoodsRepositoryImpl;

import javax.inject.Inject;

import rx.Observable;

public class ProfileRequest extends BaseRequest {

  private String key;

  @Inject
  GoodsRepositoryImpl repository;

  @Inject
  public ProfileRequest(TaskExecutor executor, SchedulerProvider schedulerProvider) {
    super(executor, schedulerProvider);
  }

  @Override
  public Observable createObservable() {
    // The key is read only when this runs, so setKey must come first; an unset key is passed on as
    // null.
    return repository.getVoteResult(key);
  }

  public void setKey(String key) {
    this.key = key;
  }

}
