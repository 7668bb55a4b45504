/*
 * Calls AppService.initApp with five strings: title, subtitle, URL, image URL and an extra value.
 * setParams stores all five at once, and createObservable forwards their current values in the
 * same order.
 */
package com.netease.meixue.data.rx.app;

import com.netease.meixue.data.api2.AppService;
import com.netease.meixue.data.executor.SchedulerProvider;
import com.netease.meixue.data.executor.TaskExecutor;
import com.netease.meixue.data.rx.BaseRequest;

import javax.inject.Inject;

import rx.Observable;

public class ShareSettingUseCase extends BaseRequest {

  private AppService repository;
  private String title;
  private String subtitle;
  private String url;
  private String imageUrl;
  private String extra;

  @Inject
  public ShareSettingUseCase(AppService repository, TaskExecutor baseProvider,
      SchedulerProvider settingProvider) {
    super(baseProvider, settingProvider);
    this.repository = repository;
  }

  /**
   * Replaces every stored value in one call. Passing null for one argument clears it rather than
   * keeping the earlier value.
   */
  public void setParams(String title, String subtitle, String url, String imageUrl, String extra) {
    this.title = title;
    this.subtitle = subtitle;
    this.url = url;
    this.imageUrl = imageUrl;
    this.extra = extra;
  }

  @Override
  public Observable createObservable() {
    // Argument order matches setParams exactly. Fields never set arrive at initApp as null.
    return repository.initApp(title, subtitle, url, imageUrl, extra);
  }
}
