/*
 * Sends a post built from a title, content and anonymous flag through AppService.postSettings.
 * Callers store the three values with setSettings, and createObservable packs the current values
 * into a PostSettingData each time it runs.
 */
package com.netease.meixue.data.rx.app;

import com.netease.meixue.data.api2.AppService;
import com.netease.meixue.data.executor.SchedulerProvider;
import com.netease.meixue.data.executor.TaskExecutor;
import com.netease.meixue.data.model.PostSettingData;
import com.netease.meixue.data.rx.BaseRequest;

import javax.inject.Inject;

import rx.Observable;

public class PostSettingUseCase extends BaseRequest {

  private AppService repository;
  private String title;
  private String content;
  /**
   * Starts false, so a request made without setSettings is not anonymous.
   */
  private boolean anonymous;

  @Inject
  public PostSettingUseCase(AppService repository, TaskExecutor baseProvider,
      SchedulerProvider settingProvider) {
    super(baseProvider, settingProvider);
    this.repository = repository;
  }

  /**
   * Overwrites all three values together, and any argument may be null. Call it before
   * createObservable, since the values are read only then.
   */
  public void setSettings(String title, String content, boolean anonymous) {
    this.title = title;
    this.content = content;
    this.anonymous = anonymous;
  }

  @Override
  public Observable createObservable() {
    // A new PostSettingData is made on every call from the fields as they stand. If setSettings
    // was never called, both strings are null and anonymous is false.
    return repository.postSettings(new PostSettingData(title, content, anonymous));
  }
}
