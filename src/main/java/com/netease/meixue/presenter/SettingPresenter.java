/*
 * Backs the settings screen. It loads a survey entry, the user detail, bound accounts and an
 * app-share payload through injected use cases, each answered by its own subscriber inner class
 * that writes into the view or into userDetail. It also reports and clears the OkHttp and Fresco
 * disk caches, and it logs out. release cancels every use case and the two cache subscriptions.
 */
package com.netease.meixue.presenter;

import android.app.Activity;
import android.text.TextUtils;

import com.netease.meixue.AccountManager;
import com.netease.meixue.R;
import com.netease.meixue.data.model.AppSetting;
import com.netease.meixue.data.model.BindingAccount;
import com.netease.meixue.data.model.ShareInfoMap;
import com.netease.meixue.data.model.UserDetail;
import com.netease.meixue.data.rx.LoggingSubscriber;
import com.netease.meixue.data.rx.app.TagSettingUseCase;
import com.netease.meixue.data.g.share.ResourceQueryRequest;
import com.netease.meixue.data.request.EmptyRequest;
import com.netease.meixue.data.request.NoParamUseCase;
import com.netease.meixue.event.CloseTrigger;
import com.netease.meixue.model.SurveySetting;
import com.netease.meixue.social.ShareBuilder;
import com.netease.meixue.social.ShareManager;
import com.netease.meixue.social.ShareTextProvider;
import com.netease.meixue.utils.RxBus;
import com.netease.meixue.view.activity.SettingActivity;
import com.netease.meixue.view.toast.ToastManager;

import java.io.IOException;
import java.util.Formatter;
import java.util.List;
import java.util.concurrent.Callable;

import javax.inject.Inject;

public class SettingPresenter {

  /**
   * Set through setView; subscribers and cache code call it directly, so it must be set before any
   * load call or clearCache.
   */
  private SettingActivity view;

  @Inject
  AccountManager loginManager;

  @Inject
  TagSettingUseCase settingRepository;

  @Inject
  EmptyRequest userRepository;

  @Inject
  NoParamUseCase accountRepository;

  @Inject
  ResourceQueryRequest shareRepository;

  @Inject
  okhttp3.Cache cacheSizeProvider;

  @Inject
  ShareManager socialShare;

  /**
   * Null until UserDetailSubscriber delivers a value, and loadUserDetail only fetches when the
   * account manager reports that a refresh is due.
   */
  private UserDetail userDetail;

  /**
   * Replaced on each clearCache call, so release cancels only the latest pair.
   */
  private rx.Subscription cacheSizeSubscription;
  private rx.Subscription clearCacheSubscription;


  @Inject public SettingPresenter() {
  }

  public void setView(SettingActivity view) {
    this.view = view;
  }

  public void loadSurvey() {
    settingRepository.setKeys("satisSurvey");
    settingRepository.subscribe(new SurveySubscriber());
  }

  public void loadUserDetail() {
    if (loginManager.shouldRefresh()) {
      accountRepository.subscribe(new UserDetailSubscriber());
    }
  }

  public void loadShareInfo() {
    shareRepository.setParams(null, 99);
    shareRepository.unsubscribe();
    shareRepository.subscribe(new ShareInfoSubscriber());
  }

  public UserDetail getUserDetail() {
    return userDetail;
  }

  public void release() {
    socialShare.release();
    shareRepository.unsubscribe();

    userRepository.unsubscribe();
    settingRepository.unsubscribe();
    accountRepository.unsubscribe();

    if (clearCacheSubscription != null) {
      clearCacheSubscription.unsubscribe();
    }

    if (cacheSizeSubscription != null) {
      cacheSizeSubscription.unsubscribe();
    }
  }

  class UserDetailSubscriber extends LoggingSubscriber<UserDetail> {

    @Override
    public void onNext(UserDetail userDetail) {
      saveUserDetail(userDetail);
    }

    public void saveUserDetail(UserDetail userDetail) {
      SettingPresenter.this.userDetail = userDetail;
    }

    @Override
    public void onError(Throwable e) {
      super.onError(e);
    }
  }

  /**
   * The account is logged out first, CloseTrigger is then posted on RxBus for any listeners, and
   * last the activity restarts as a new task.
   */
  public void logout() {
    loginManager.logout();

    RxBus.getInstance().post(new CloseTrigger());
    view.restartAsNewTask();
  }

  /**
   * Converts bytes to MB, prints any value under 0.1 MB as zero, then trims the two-decimal text.
   * For example, 1.50 becomes 1.5MB, 2.00 becomes 2MB, and 51200 bytes is about 0.05 MB, which
   * gives 0.00, then 0.0, then 0., then 0, and finally 0MB.
   */
  public String getCacheSizeText() {
    float cacheSize = getCacheSize() / 1024f / 1024f;
    if (cacheSize < 0.1) {
      cacheSize = 0;
    }
    String result = new Formatter().format("%.2f", cacheSize).toString();
    // strip trailing zeros and a trailing decimal point
    for (int i = 0; i <= 10; i++) {
      if (result.length() == 1) {
        break;
      } else {
        String s = String.valueOf(result.charAt(result.length() - 1));
        // The contains check keeps integer zeros: 10.00 trims to 10. and then to 10, after which
        // no dot is left and the loop stops.
        if (result.contains(".") && (s.equals("0") || s.equals("."))) {
          result = result.substring(0, result.length() - 1);
        } else {
          break;
        }
      }
    }
    return result + "MB";
  }


  /**
   * Adds the OkHttp cache bytes to the Fresco main disk cache bytes; an IOException from OkHttp
   * counts that part as zero. Called on the main thread and on the polling thread in clearCache.
   */
  private long getCacheSize() {
    long size = 0;
    try {
      size = cacheSizeProvider.size();
    } catch (IOException e) {
      e.printStackTrace();
    }
    size += com.facebook.drawee.backends.pipeline.Fresco.getImagePipelineFactory().getMainFileCache().getSize();
    return size;
  }

  /**
   * Eviction runs on an io thread and the check on a new thread; they are subscribed one after the
   * other but not chained, so the check can run while eviction is still going. The check polls up
   * to five times, 300 ms apart, and passes once the total is under 500 bytes. The outcome lands
   * on the main thread, and the loading indicator is turned off on every path.
   */
  public void clearCache() {
    // clear local cache
    view.setCacheLoading(true);
    rx.Observable<Void> clearObservable = rx.Observable.fromCallable(new Callable<Void>() {
      @Override public Void call() throws Exception {
        cacheSizeProvider.evictAll();
        com.facebook.drawee.backends.pipeline.Fresco.getImagePipeline().clearCaches();
        return null;
      }
    }).subscribeOn(rx.schedulers.Schedulers.io());

    // poll until the cache size has dropped
    rx.Observable<Boolean> checkObservable = rx.Observable.fromCallable(new Callable<Boolean>() {
      @Override public Boolean call() throws Exception {
        for (int i = 0; i < 5; i++) {
          float cacheSize = getCacheSize();
          if (cacheSize < 500) {
            return true;
          }
          Thread.sleep(300);
        }
        return false;
      }
    }).subscribeOn(rx.schedulers.Schedulers.newThread()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
    clearCacheSubscription = clearObservable.subscribe();
    cacheSizeSubscription = checkObservable.subscribe(new rx.Observer<Boolean>() {
      @Override public void onNext(Boolean result) {
        if (result) {
          ToastManager.getInstance().show(R.string.setting_clear_cache_success);
          view.setCacheSize("0MB");
        } else {
          view.setCacheSize(getCacheSizeText());
        }
        view.setCacheLoading(false);
      }

      @Override public void onError(Throwable e) {
        view.setCacheLoading(false);
      }

      @Override public void onCompleted() {
        view.setCacheLoading(false);
      }
    });
  }


  /**
   * The username appears at once from the account manager; the account list follows when the
   * subscriber delivers it.
   */
  public void loadBindingAccounts() {
    view.setUsername(loginManager.getUserName());
    userRepository.subscribe(new BindingAccountSubscriber());
  }

  class SurveySubscriber extends LoggingSubscriber<List<AppSetting>> {

    @Override
    public void onNext(List<AppSetting> appSettings) {
      applySurvey(appSettings);
    }

    /**
     * Only the first setting is read, and its value must be a Gson JsonElement holding a
     * SurveySetting. On success its text and URL are kept in private preferences under
     * survey_title and survey_url and the entry is shown. An empty or null list, a cast or parse
     * failure, or a null parse result all fall through to hiding it.
     */
    public void applySurvey(List<AppSetting> appSettings) {
      if (appSettings != null && appSettings.size() != 0) {
        try {
          AppSetting appSetting = appSettings.get(0);
          com.google.gson.JsonElement settingJson = (com.google.gson.JsonElement) appSetting.value;
          SurveySetting s = new com.google.gson.GsonBuilder().create().fromJson(settingJson, SurveySetting.class);
          view.getSharedPreferences("ne_beauty", Activity.MODE_PRIVATE)
              .edit()
              .putString("survey_title", s.text)
              .putString("survey_url", s.url)
              .apply();
          view.setSurveyVisible(true);
          view.setSurveyTitle(s.text);
          return;
        } catch (RuntimeException e) {
          e.printStackTrace();
        }
      }
      view.setSurveyVisible(false);
    }

    @Override
    public void onError(Throwable e) {
      view.setSurveyVisible(false);
    }
  }

  private class BindingAccountSubscriber extends LoggingSubscriber<List<BindingAccount>> {

    @Override
    public void onNext(List<BindingAccount> bindingAccounts) {
      showBindingAccounts(bindingAccounts);
    }

    public void showBindingAccounts(List<BindingAccount> bindingAccounts) {
      view.setBindingAccounts(bindingAccounts);
    }

    @Override
    public void onError(Throwable e) {
      // The error toast appears only while the account manager reports that a refresh is due.
      if (loginManager.shouldRefresh()) {
        ToastManager.getInstance().show(e.getMessage());
      }
    }
  }

  private class ShareInfoSubscriber extends LoggingSubscriber<ShareInfoMap> {
    @Override
    public void onNext(ShareInfoMap shareInfoMap) {
      showShareDialog(shareInfoMap);
    }

    /**
     * Nothing is shown without externShareInfo. The weibo channel gets the app share title and
     * every other channel gets the default description; the subtitle falls back to the default
     * description when empty.
     */
    public void showShareDialog(final ShareInfoMap shareInfoMap) {
      if (shareInfoMap == null || shareInfoMap.externShareInfo == null) {
        return;
      }

      ShareBuilder builder = new ShareBuilder(view);
      builder.setLimitedConfig()
          .setCallback(new ShareTextProvider() {

            @Override
            public String getShareTitle(String channel, int type) {
              return TextUtils.equals(channel, "weibo")
                  ? view.getString(R.string.app_weibo_share_title)
                  : view.getString(R.string.default_share_desc);
            }

            @Override
            public String getShareSubTitle(String channel, int type) {
              return TextUtils.isEmpty(shareInfoMap.externShareInfo.subTitle)
                  ? view.getString(R.string.default_share_desc)
                  : shareInfoMap.externShareInfo.subTitle;
            }
          })
          .setPageName("Settings")
          .setShareInfoMap(shareInfoMap)
          .setWechatTail("")
          .setReferer("OnShareApp_slide");
      builder.setSharePending(true);
      socialShare.show(builder.build(), view.getSupportFragmentManager());
    }

    @Override
    public void onError(Throwable e) {
      ToastManager.getInstance().show(e.getMessage());
    }
  }
}
