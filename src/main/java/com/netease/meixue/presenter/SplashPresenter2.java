/*
 * Runs the startup work behind a splash screen: showing launch info, restoring and renewing the
 * account session, and fetching remote config and settings into local storage. Every result goes
 * to the view given to setView, so setView must be called before loadLaunchInfo or login.
 * loadLaunchInfo and the SplashManager callback share the launchInfoShown flag, so the view
 * receives launch info at most once. Settings are written to AccountManager, to the "ne_beauty"
 * preferences and to CommentInputView.hints. destroy() unsubscribes the three requests and
 * releases SplashManager.
 */
package com.netease.meixue.presenter;

import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.baichuan.android.trade.AlibcTradeSDK;
import com.netease.meixue.AccountManager;
import com.netease.meixue.AndroidApplication;
import com.netease.meixue.BaseApplication;
import com.netease.meixue.R;
import com.netease.meixue.SplashManager;
import com.netease.meixue.data.cache.CacheStore;
import com.netease.meixue.data.rx.LoggingSubscriber;
import com.netease.meixue.data.rx.app.AppSettingUseCase;
import com.netease.meixue.data.rx.app.TagSettingUseCase;
import com.netease.meixue.data.request.KeywordRequest;
import com.netease.meixue.data.model.Account;
import com.netease.meixue.data.model.AppSetting;
import com.netease.meixue.data.model.LaunchInfo;
import com.netease.meixue.data.model.ResultAnonymousLogin;
import com.netease.meixue.data.model.User;
import com.netease.meixue.data.model.config.AppConfig;
import com.netease.meixue.utils.DeviceUtils;
import com.netease.meixue.view.toast.ToastManager;
import com.netease.meixue.view.widget.CommentInputView;

import java.io.File;
import java.lang.reflect.Type;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class SplashPresenter2 {

    @Inject
    AppSettingUseCase configUseCase;
    @Inject
    TagSettingUseCase settingUseCase;
    @Inject
    KeywordRequest keywordRequest;
    @Inject
    AccountManager accountManager;
    @Inject
    CacheStore cacheStore;
    @Inject
    SplashManager splashManager;

    private SplashView view;
    /**
     * Guards onLaunchInfoLoaded so it fires only once, even though both the immediate check and
     * the init callback can find launch info.
     */
    private boolean launchInfoShown = false;

    /**
     * Opened once in the constructor. loadSettings writes the home auto-refresh interval here.
     */
    private SharedPreferences preferences;

    @Inject
    public SplashPresenter2() {
        preferences = AndroidApplication.me.getSharedPreferences("ne_beauty",
                Context.MODE_PRIVATE);
    }

    public void setView(SplashView view) {
        this.view = view;
    }

    public boolean isLoggedIn() {
        // Returns true if either check holds, so a session that is only waiting for a refresh
        // still counts as logged in.
        return accountManager.hasSession() || accountManager.shouldRefresh();
    }

    public void loadLaunchInfo() {
        // Launch info that SplashManager already holds is shown at once, before init runs. If
        // there is none, the init callback gets a second chance to show it.
        LaunchInfo launchInfo = splashManager.getCurrentLaunchInfo();
        if (launchInfo != null) {
            launchInfoShown = true;
            view.onLaunchInfoLoaded(launchInfo);
        }

        // Success and error run the same check, so launch info that getCurrentLaunchInfo returns
        // after a failed init is still shown, as long as none was shown before.
        splashManager.init(new SplashManager.SplashCallback() {
            @Override
            public void onSuccess() {
                showLaunchInfoOnce();
            }

            @Override
            public void onError(Throwable e) {
                showLaunchInfoOnce();
            }
        });
    }

    private void showLaunchInfoOnce() {
        LaunchInfo launchInfo = splashManager.getCurrentLaunchInfo();
        if (launchInfo != null && !launchInfoShown) {
            launchInfoShown = true;
            view.onLaunchInfoLoaded(launchInfo);
        }
    }

    public File getCachedAdFile(LaunchInfo launchInfo) {
        // Maps the launch info's resource URL to its local file, so launchInfo must not be null.
        return splashManager.getSplashFile(launchInfo.resourceURL);
    }

    public void loadUserInfo() {
        // Pre-release builds exit once more than 30 days have passed since the fixed timestamp
        if (DeviceUtils.isPreRelease()) {
            long expiredTime = 1524799630569L;
            long currentTime = System.currentTimeMillis();
            // The 30L keeps the product in long arithmetic: 30 × 24 × 3600 × 1000 = 2,592,000,000
            // ms. That exceeds int's maximum of 2,147,483,647 and would wrap if computed as int.
            if (currentTime - expiredTime > 30L * 24 * 3600 * 1000) {
                ToastManager toastManager = ToastManager.getInstance();
                toastManager.show(AndroidApplication.me.getString(R.string.pre_release_channel_overdue));
                // empty() completes at once; delay postpones completion by 300 ms and observeOn
                // moves it to the main thread, so the process exits 300 ms after the toast is
                // requested. Nothing returns early here, so the session restore below still runs
                // first.
                rx.Observable.empty().delay(300L, TimeUnit.MILLISECONDS).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(new LoggingSubscriber<Object>() {
                            @Override
                            public void onCompleted() {
                                System.exit(0);
                            }
                        });
            }
        }

        // Restores the saved user id and then the token into AccountManager, then passes the
        // application's taoke params to AlibcTradeSDK.
        accountManager.restoreUserId();
        accountManager.restoreToken();
        AlibcTradeSDK.setTaokeParams(BaseApplication.getAlibcTaokeParams());
    }

    /**
     * Logs in again only if an anonymous login ran before and no refresh is pending. It also needs
     * the clock within 60,000 ms (one minute) of the cookie's expiresAt() value, or past it. A missing
     * cookie triggers nothing.
     */
    public void checkLogin() {
        if (accountManager.isAnonymousLoginExecuted()) {
            if (!accountManager.shouldRefresh()) {
                okhttp3.Cookie cookie = accountManager.getCookie("BEAUTY_A");
                if (cookie != null &&
                        System.currentTimeMillis() >= cookie.expiresAt() - 60000L) {
                    // Type 1 matches neither LOGIN (2) nor LOGIN_QUIETLY (3). This renewal
                    // therefore stores the new account but sends the view no callback, on success
                    // or on error.
                    login(1);
                }
            }
        }
    }

    public void login(int type) {
        // The device's Android ID becomes the request keyword. Each call subscribes a new
        // subscriber that carries the given login type.
        keywordRequest.setKeyword(DeviceUtils.getAndroidId(AndroidApplication.me));
        keywordRequest.subscribe(new AnonymousLoginSubscriber(type));
    }

    public void loadConfig() {
        configUseCase.subscribe(new LoggingSubscriber<AppConfig>() {
            @Override
            public void onNext(AppConfig appConfig) {
                saveTemplate(appConfig);
            }

            public void saveTemplate(AppConfig config) {
                // subscribe() with no arguments starts the cache write and ignores its result.
                cacheStore.put("key-app-template", config.template).subscribe();
            }
        });
    }

    public void loadSettings() {
        settingUseCase.withDefaultKeys().subscribe(new LoggingSubscriber<List<AppSetting>>() {
            @Override
            public void onNext(List<AppSetting> appSettings) {
                applySettings(appSettings);
            }

            public void applySettings(List<AppSetting> appSettings) {
                // The three AccountManager settings are saved first, then the comment
                // placeholders, then the refresh interval from the loop below.
                accountManager.saveRecommendSetting(appSettings);
                accountManager.saveGifAutoPlaySetting(appSettings);
                accountManager.saveShareLongImageSetting(appSettings);
                applyCommentPlaceholders(appSettings);

                for (AppSetting appSetting : appSettings) {
                    // Only the first "autoRefreshInterval" entry is read; the break ends the loop
                    // after it, whatever its value.
                    if (appSetting.key != null && appSetting.key.equals("autoRefreshInterval")) {
                        long autoRefreshInterval = 0;
                        try {
                            // The value is first read as a boxed Long. For example, a Long 600 is
                            // kept as 600. A String "300" throws ClassCastException here and
                            // leaves 0, so the string parse below gives 300.
                            autoRefreshInterval = (long) appSetting.value;
                        } catch (ClassCastException e) {
                            e.printStackTrace();
                        }

                        if (autoRefreshInterval <= 0) {
                            try {
                                String value = (String) appSetting.value;
                                autoRefreshInterval = Long.valueOf(value);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        // A value of zero or less, or one that fails both conversions, leaves the
                        // stored preference unchanged.
                        if (autoRefreshInterval > 0) {
                            preferences.edit().putLong(
                                    "KEY_HOME_AUTO_REFRESH_INTERVAL",
                                    autoRefreshInterval)
                                    .apply();
                        }

                        break;
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                // On failure, only the GIF and long-image settings are saved as null. The
                // recommend setting, placeholders and interval keep their earlier values.
                accountManager.saveGifAutoPlaySetting(null);
                accountManager.saveShareLongImageSetting(null);
            }
        });
    }

    /**
     * Sets CommentInputView.hints from every "commentPlaceholders" entry whose value is a JsonArray, so
     * the last one that converts wins. A failed conversion leaves hints unchanged.
     */
    private void applyCommentPlaceholders(List<AppSetting> appSettings) {
        if (appSettings != null && appSettings.size() > 0) {
            for (AppSetting appSetting : appSettings) {
                if (appSetting.key != null && appSetting.key.equals("commentPlaceholders")) {
                    if (appSetting.value instanceof com.google.gson.JsonArray) {
                        // The anonymous TypeToken subclass keeps the List<String> type argument at
                        // runtime, so Gson builds a list of strings rather than raw objects.
                        Type type = new com.google.gson.reflect.TypeToken<List<String>>() {
                        }.getType();
                        try {
                            CommentInputView.hints =
                                    new com.google.gson.Gson().fromJson((com.google.gson.JsonElement) appSetting.value, type);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
    }

    public void resume() {
    }

    public void pause() {

    }

    public void destroy() {
        // Unsubscribing the config, setting and login requests stops their callbacks from reaching
        // a view that is going away.
        configUseCase.unsubscribe();
        settingUseCase.unsubscribe();
        splashManager.release();

        keywordRequest.unsubscribe();
    }

    /**
     * Login types that decide which view callbacks the subscriber sends; any other value, such as
     * the 1 used by checkLogin, sends none.
     */
    private static final int LOGIN = 2;
    private static final int LOGIN_QUIETLY = 3;

    private class AnonymousLoginSubscriber extends LoggingSubscriber<ResultAnonymousLogin> {

        private int loginType;

        public AnonymousLoginSubscriber(int type) {
            this.loginType = type;
        }

        @Override
        public void onNext(ResultAnonymousLogin resultAnonymousLogin) {
            handleLogin(resultAnonymousLogin);
        }

        @Override
        public void onError(Throwable e) {
            e.printStackTrace();
            // LOGIN reports only the error. LOGIN_QUIETLY first calls onSessionReady and then
            // reports the error, so the view proceeds either way.
            switch (loginType) {
                case LOGIN:
                    view.onError(e);
                    break;

                case LOGIN_QUIETLY:
                    view.onSessionReady();
                    view.onError(e);
                    break;
            }
        }

        public void handleLogin(ResultAnonymousLogin resultAnonymousLogin) {
            // Builds the user and account from the response and stores them in AccountManager
            // before the view is told the session is ready.
            User anonymousUser = new User();
            anonymousUser.id = resultAnonymousLogin.userId;

            Account account = new Account();
            account.userId = resultAnonymousLogin.userId;
            account.token = resultAnonymousLogin.token;
            account.expireTime = resultAnonymousLogin.expireTime;

            accountManager.login(account, anonymousUser, true);

            switch (loginType) {
                case LOGIN:
                case LOGIN_QUIETLY:
                    view.onSessionReady();
                    break;
            }
        }
    }

    /**
     * Callbacks the presenter sends to the screen: launch info to display, a usable session, or a
     * login error.
     */
    public interface SplashView {

        void onLaunchInfoLoaded(LaunchInfo launchInfo);

        void onSessionReady();

        void onError(Throwable error);
    }
}
