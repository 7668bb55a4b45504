/*
 * Issues VideoService.deleteVideo with a single string stored by setKeyword. createObservable
 * reads the current value each time it runs.
 */
package com.netease.meixue.data.rx.video;

import com.netease.meixue.data.api2.VideoService;
import com.netease.meixue.data.executor.SchedulerProvider;
import com.netease.meixue.data.executor.TaskExecutor;
import com.netease.meixue.data.rx.BaseRequest;

import javax.inject.Inject;

import rx.Observable;

public class KeywordOnlyUseCase extends BaseRequest {

  private VideoService repository;
  /**
   * Null until setKeyword is called. In that case null is what deleteVideo receives.
   */
  private String keyword;

  @Inject
  public KeywordOnlyUseCase(VideoService repository, TaskExecutor baseProvider,
                            SchedulerProvider settingProvider) {
    super(baseProvider, settingProvider);
    this.repository = repository;
  }

  public void setKeyword(String keyword) {
    this.keyword = keyword;
  }

  @Override
  public Observable createObservable() {
    // The keyword goes to deleteVideo unchanged, with no empty or null check here.
    return repository.deleteVideo(keyword);
  }
}
