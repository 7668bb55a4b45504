/*
 * Runs the splash screen's start-up work: restores the token and sets trade SDK parameters, renews
 * the anonymous login cookie when it is near expiry, caches the app template from the config
 * request, and loads remote settings. loadSettings also shows launch info at most once, whether it
 * is already cached or arrives from SplashManager.init. loadSettings stores preferences, which the
 * settings callback later writes to, and loginIfNeeded reads the view's Android id, so setView
 * must come before both. unsubscribe cancels the three requests, releases the launch manager and
 * ends the composite subscription.
 */
package com.netease.meixue.presenter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.baichuan.android.trade.AlibcTradeSDK;
import com.netease.meixue.AccountManager;
import com.netease.meixue.AndroidApplication;
import com.netease.meixue.BaseApplication;
import com.netease.meixue.SplashManager;
import com.netease.meixue.data.cache.CacheStore;
import com.netease.meixue.data.model.Account;
import com.netease.meixue.data.model.AppSetting;
import com.netease.meixue.data.model.LaunchInfo;
import com.netease.meixue.data.model.ResultAnonymousLogin;
import com.netease.meixue.data.model.User;
import com.netease.meixue.data.model.config.AppConfig;
import com.netease.meixue.data.rx.LoggingSubscriber;
import com.netease.meixue.data.rx.app.AppSettingUseCase;
import com.netease.meixue.data.rx.app.TagSettingUseCase;
import com.netease.meixue.data.request.KeywordRequest;
import com.netease.meixue.utils.DeviceUtils;
import com.netease.meixue.view.activity.SplashActivity;
import com.netease.meixue.view.widget.CommentInputView;

import java.io.File;
import java.lang.reflect.Type;
import java.util.List;

import javax.inject.Inject;

public class SplashPresenter {

    @Inject
    AppSettingUseCase configUseCase;

    @Inject
    TagSettingUseCase settingUseCase;

    @Inject
    Context context;

    @Inject
    AccountManager userManager;

    @Inject
    CacheStore templateStore;

    @Inject
    SplashManager launchStore;

    @Inject
    KeywordRequest anonymousLoginUseCase;

    private rx.subscriptions.CompositeSubscription subscriptions = new rx.subscriptions.CompositeSubscription();
    private SplashActivity view;
    private SharedPreferences preferences;

    /**
     * Guards showLaunchInfo so the cached info and the two init callbacks together show it at most
     * once per presenter.
     */
    private boolean launchInfoShown = false;

    @Inject
    public SplashPresenter() {}

    public void setView(SplashActivity view) {
        this.view = view;
    }

    public void unsubscribe() {
        settingUseCase.unsubscribe();
        configUseCase.unsubscribe();
        anonymousLoginUseCase.unsubscribe();
        launchStore.release();
        subscriptions.unsubscribe();
    }

    public void initTradeSdk() {
        // The stored token is restored before the trade parameters are set.
        userManager.restoreToken();
        AlibcTradeSDK.setTaokeParams(BaseApplication.getAlibcTaokeParams());
    }

    public void loginIfNeeded() {
        // Only proceeds when an anonymous login has already run and no refresh is pending.
        if (!userManager.isAnonymousLoginExecuted() || userManager.shouldRefresh()) {
            return;
        }

        okhttp3.Cookie cookie = userManager.getCookie("BEAUTY_A");
        // Logs in again when the cookie is missing or the current time is within 60000 ms of the
        // value cookie.expiresAt() returns.
        if (cookie == null || System.currentTimeMillis() >= cookie.expiresAt() - 60000L) {
            // The device's Android id, read through the view, is the key of the anonymous login
            // request.
            anonymousLoginUseCase.setKeyword(DeviceUtils.getAndroidId(view));
            anonymousLoginUseCase.subscribe(new AnonymousLoginCallback());
        }
    }

    public void loadAppConfig() {
        configUseCase.subscribe(new AppConfigCallback());
    }

    @SuppressLint("ApplySharedPref")
    public void loadSettings() {
        preferences = AndroidApplication.me.getSharedPreferences("ne_beauty", Context.MODE_PRIVATE);
        // Writes the default interval of 21600 first, so a missing, unparsable or non-positive
        // server value leaves that default in place.
        preferences.edit().putLong("KEY_HOME_AUTO_REFRESH_INTERVAL", 21600L).commit();

        LaunchInfo info = launchStore.getCurrentLaunchInfo();
        if (info != null) {
            view.showLaunchInfo(info);
            launchInfoShown = true;
        }

        launchStore.init(new SplashManager.SplashCallback() {
            @Override
            public void onSuccess() {
                LaunchInfo info = launchStore.getCurrentLaunchInfo();
                if (info != null && !launchInfoShown) {
                    launchInfoShown = true;
                    view.showLaunchInfo(info);
                }
            }

            @Override
            public void onError(Throwable throwable) {
                LaunchInfo info = launchStore.getCurrentLaunchInfo();
                if (info != null && !launchInfoShown) {
                    launchInfoShown = true;
                    view.showLaunchInfo(info);
                }
            }
        });

        settingUseCase.setKeys("userRecommend", "commentPlaceholders", "shareLongImageEnabled", "gifAutoPlay", "autoRefreshInterval");
        // The settings callback casts the emitted item to List<AppSetting>.
        settingUseCase.subscribe(new LoggingSubscriber(){
            @Override
            public void onNext(Object o) {
                onSettingsLoaded((List<AppSetting>) o);
            }

            public void onSettingsLoaded(List<AppSetting> result) {
                userManager.saveRecommendSetting(result);
                userManager.saveGifAutoPlaySetting(result);
                userManager.saveShareLongImageSetting(result);
                applyCommentPlaceholders(result);
                for (AppSetting item : result) {
                    // Only the first autoRefreshInterval entry is used; the loop breaks after it.
                    if (item.key != null && item.key.equals("autoRefreshInterval")) {
                        long interval = 0;
                        try {
                            // Tries a Long value first; a String value makes the cast fail and
                            // falls through to parsing, e.g. "3600" gives 3600.
                            interval = (Long) item.value;
                        } catch (ClassCastException e) {
                            e.printStackTrace();
                        }
                        if (interval <= 0) {
                            try {
                                interval = Long.valueOf((String) item.value);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        if (interval > 0) {
                            preferences.edit().putLong("KEY_HOME_AUTO_REFRESH_INTERVAL", interval).commit();
                        }
                        break;
                    }
                }
            }

            @Override
            public void onError(Throwable throwable) {
                throwable.printStackTrace();
                // On failure the gif autoplay and long-image share settings are saved with null;
                // the recommend setting and placeholders are left untouched.
                userManager.saveGifAutoPlaySetting(null);
                userManager.saveShareLongImageSetting(null);
            }
        });
    }

    private void applyCommentPlaceholders(List<AppSetting> result) {
        if (result != null && result.size() > 0) {
            for (AppSetting item : result) {
                // Only a commentPlaceholders value of type JsonArray is converted. A parse failure keeps
                // the existing hints.
                if (item.key != null && item.key.equals("commentPlaceholders") && item.value instanceof com.google.gson.JsonArray) {
                    Type type = new com.google.gson.reflect.TypeToken<List<String>>() {
                    }.getType();
                    try {
                        // Replaces the static hint list of CommentInputView for every later user
                        // of that class.
                        CommentInputView.hints = (List<String>) new com.google.gson.Gson().fromJson((com.google.gson.JsonElement) item.value, type);
                    } catch (com.google.gson.JsonParseException e) {
                        // malformed placeholders are ignored
                    }
                }
            }
        }
    }

    public File getLaunchImageFile(LaunchInfo info) {
        // Expects a non-null info, since its resourceURL is read directly.
        return launchStore.getSplashFile(info.resourceURL);
    }

    private class AnonymousLoginCallback extends LoggingSubscriber {
        @Override
        public void onNext(Object o) {
            saveLogin((ResultAnonymousLogin) o);
        }

        public void saveLogin(ResultAnonymousLogin login) {
            // The saved user carries only the id from the login result, and the account copies id,
            // token and expiry.
            User user = new User();
            user.id = login.userId;
            Account account = new Account();
            account.userId = login.userId;
            account.token = login.token;
            account.expireTime = login.expireTime;
            // The true argument is passed through to AccountManager.login.
            userManager.login(account, user, true);
        }

        @Override
        public void onError(Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    private final class AppConfigCallback extends LoggingSubscriber {
        @Override
        public void onNext(Object o) {
            saveTemplate((AppConfig) o);
        }

        public void saveTemplate(AppConfig result) {
            // Only the template part of the config is kept, under the "key-app-template" key; the
            // put is subscribed with a plain LoggingSubscriber.
            templateStore.put("key-app-template", result.template)
                    .subscribe(new LoggingSubscriber());
        }
    }
}
