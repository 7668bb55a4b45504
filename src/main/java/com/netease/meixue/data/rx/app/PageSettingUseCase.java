/*
 * Requests launch information for one page through AppService.getLaunchInfos. The page number is
 * mutable state that setPage writes and createObservable reads.
 */
package com.netease.meixue.data.rx.app;

import com.netease.meixue.data.api2.AppService;
import com.netease.meixue.data.executor.SchedulerProvider;
import com.netease.meixue.data.executor.TaskExecutor;
import com.netease.meixue.data.rx.BaseRequest;

import javax.inject.Inject;

import rx.Observable;

public class PageSettingUseCase extends BaseRequest {

  private AppService repository;
  /**
   * Holds 0 until setPage is called. It is read when createObservable runs, so the value set last
   * before that call is the one sent.
   */
  private int page;

  @Inject
  public PageSettingUseCase(AppService repository, TaskExecutor baseProvider,
      SchedulerProvider settingProvider) {
    super(baseProvider, settingProvider);
    this.repository = repository;
  }

  public void setPage(int page) {
    this.page = page;
  }

  @Override
  public Observable createObservable() {
    // The page goes to getLaunchInfos unchecked, so zero or negative values are passed through as
    // given.
    return repository.getLaunchInfos(page);
  }
}
