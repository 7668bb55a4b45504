/*
 * Fetches app settings for a chosen set of keys through AppService.getAppSettings. Keys go into a
 * list through setKeys or withDefaultKeys. createObservable joins the list into one
 * comma-separated string, or sends null when the list is empty.
 */
package com.netease.meixue.data.rx.app;

import com.netease.meixue.data.api2.AppService;
import com.netease.meixue.data.executor.SchedulerProvider;
import com.netease.meixue.data.executor.TaskExecutor;
import com.netease.meixue.data.rx.BaseRequest;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class TagSettingUseCase extends BaseRequest {

  /**
   * Starts empty, so without a setter call createObservable sends null. Clearing and refilling
   * this one list object replaces any earlier keys.
   */
  private List<String> keys = new ArrayList<>();

  private AppService repository;

  @Inject
  public TagSettingUseCase(TaskExecutor taskExecutor, SchedulerProvider settingProvider,
      AppService repository) {
    super(taskExecutor, settingProvider);
    this.repository = repository;

  }

  /**
   * Replaces rather than adds: for example, setKeys("a") followed by setKeys("b") leaves only "b".
   * A null array or no arguments leaves the list empty.
   */
  public void setKeys(String... keys) {
    this.keys.clear();
    if (keys != null) {
      Collections.addAll(this.keys, keys);
    }
  }

  /**
   * Loads a fixed list of five keys through setKeys, dropping any earlier keys. Returns this so
   * the call can be chained before the request is made.
   */
  public TagSettingUseCase withDefaultKeys() {
    this.setKeys("userRecommend",
        "commentPlaceholders",
        "shareLongImageEnabled",
        "gifAutoPlay",
        "autoRefreshInterval");
    return this;
  }

  @Override
  public Observable createObservable() {
    // Keys are sent comma-separated, or null when no key is set
    StringBuilder sb = null;
    // The size check keeps the builder null for an empty list, so the service gets null rather
    // than an empty string.
    if (keys.size() != 0) {
      sb = new StringBuilder();
      for (String key : keys) {
        sb.append(key).append(",");
      }
      // Removes the trailing comma. For the keys "a" and "b" the loop builds "a,b," and this turns
      // it into "a,b".
      sb.delete(sb.length() - 1, sb.length());
    }
    return repository.getAppSettings(sb == null ? null : sb.toString());
  }
}
