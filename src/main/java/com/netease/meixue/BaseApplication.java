package com.netease.meixue;

import android.app.Activity;
import android.app.Application;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import com.alibaba.baichuan.android.trade.AlibcTradeSDK;
import com.alibaba.baichuan.android.trade.callback.AlibcTradeInitCallback;
import com.alibaba.baichuan.android.trade.model.AlibcTaokeParams;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.github.piasy.biv.BigImageViewer;
import com.github.piasy.biv.loader.fresco.FrescoImageLoader;
import com.netease.meixue.data.cache.CacheStore;
import com.netease.meixue.di.component.AppComponent;
import com.netease.meixue.di.component.AppComponentImpl;
import com.netease.meixue.di.data.AppModule;
import com.netease.meixue.di.data.NetworkModule;
import com.netease.meixue.model.CurrencyData;
import com.netease.meixue.push.AppLinkRoutes;
import com.netease.meixue.push.PushRegistrar;
import com.netease.meixue.push.PushRouter;
import com.netease.meixue.social.lib.ShareManager;
import com.netease.meixue.utils.RxBus;
import com.netease.meixue.utils.analytics.NoOpAnalyticsTracker;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasActivityInjector;
import dagger.android.support.HasSupportFragmentInjector;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

/**
 * Application base: builds the root component, receives its app-wide singletons and hands the
 * dagger-android screens their injectors. Subclasses give the API base URL and may add start-up work
 * in {@link #customInitialize()}.
 */
public abstract class BaseApplication extends Application
        implements HasActivityInjector, HasSupportFragmentInjector {

    /** System property (or environment variable MEIXUE_API_URL) that points the app at another API server. */
    public static final String API_URL_PROPERTY = "meixue.api.url";
    /** System property (or environment variable MEIXUE_WECHAT_URL) that points WeChat's API (WeixinApiModule) at another server. */
    public static final String WECHAT_URL_PROPERTY = "meixue.wechat.url";
    /** Preference (server_preferences.xml) that holds the server chosen on the developer settings screen. */
    public static final String SERVER_URL_KEY = "server_url";

    public static BaseApplication me;
    public static BaseApplication instance;
    public static final Handler HANDLER = new Handler(Looper.getMainLooper());
    public static NoOpAnalyticsTracker.TrackingFlags config;
    public static boolean isAlibcAvailable;

    @Inject
    DispatchingAndroidInjector<Activity> mDispatchingActivityInjector;
    @Inject
    DispatchingAndroidInjector<Fragment> mDispatchingFragmentInjector;
    @Inject
    public AccountManager accountManager;
    @Inject
    public CacheStore mxCache;
    @Inject
    public RxBus rxBus;
    @Inject
    public ShareManager shareManager;

    public long startTime;

    private AppComponent applicationComponent;
    private String url;
    private int captchaRemainSeconds;
    private CurrencyData currencyData;
    private boolean showLastWarning;

    protected abstract String getBaseUrl();

    /** Start-up work of the concrete application, run at the end of {@link #onCreate()}. */
    protected void customInitialize() {
    }

    @Override
    public void onCreate() {
        super.onCreate();
        me = this;
        instance = this;
        startTime = System.currentTimeMillis();
        loadTrackingConfig();

        Fresco.initialize(this);
        BigImageViewer.initialize(FrescoImageLoader.with(this));

        NetworkModule networkModule = new NetworkModule(getUrl(), this);
        applicationComponent = AppComponentImpl.builder()
                .appModule(new AppModule(this))
                .networkModule(networkModule)
                .build();
        applicationComponent.inject(this);
        networkModule.setApp(accountManager);

        AlibcTradeSDK.asyncInit(this, new AlibcTradeInitCallback() {
            @Override
            public void onSuccess() {
                isAlibcAvailable = true;
            }

            @Override
            public void onFailure(int code, String msg) {
                isAlibcAvailable = false;
            }
        });

        PushRouter.init(this, new AppLinkRoutes());
        PushRegistrar.getInstance().setupPush();

        customInitialize();
    }

    /** Restores the analytics toast flags that DaToastConfigActivity stores (debug is not stored). */
    private void loadTrackingConfig() {
        SharedPreferences prefs = getSharedPreferences("ne_beauty", MODE_PRIVATE);
        if (!prefs.contains("key_da_all") && !prefs.contains("key_da_page") && !prefs.contains("key_da_click")
                && !prefs.contains("key_da_play") && !prefs.contains("key_da_ptr")
                && !prefs.contains("key_da_expose") && !prefs.contains("key_da_other")) {
            return;
        }
        config = new NoOpAnalyticsTracker.TrackingFlags();
        config.enableAll = prefs.getBoolean("key_da_all", false);
        config.enablePage = prefs.getBoolean("key_da_page", false);
        config.enableClick = prefs.getBoolean("key_da_click", false);
        config.enablePlay = prefs.getBoolean("key_da_play", false);
        config.enablePtr = prefs.getBoolean("key_da_ptr", false);
        config.enableExpose = prefs.getBoolean("key_da_expose", false);
        config.enableOther = prefs.getBoolean("key_da_other", false);
    }

    /**
     * The API base URL: the server set on the developer settings screen (AppSettingActivity) when one is
     * stored, else the {@link #API_URL_PROPERTY} setting when given, else {@link #getBaseUrl()}.
     */
    public String getUrl() {
        String server = android.preference.PreferenceManager.getDefaultSharedPreferences(this)
                .getString(SERVER_URL_KEY, null);
        if (!TextUtils.isEmpty(server)) {
            return server;
        }
        if (url == null) {
            String setting = System.getProperty(API_URL_PROPERTY);
            if (TextUtils.isEmpty(setting)) {
                setting = System.getenv("MEIXUE_API_URL");
            }
            url = TextUtils.isEmpty(setting) ? getBaseUrl() : setting;
        }
        return url;
    }

    public AppComponent getApplicationComponent() {
        return applicationComponent;
    }

    public AppComponent getAppComponent() {
        return applicationComponent;
    }

    @Override
    public AndroidInjector<Activity> activityInjector() {
        return mDispatchingActivityInjector;
    }

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        return mDispatchingFragmentInjector;
    }

    public static AlibcTaokeParams getAlibcTaokeParams() {
        return new AlibcTaokeParams("", "", "");
    }

    /** Star-rating words, index 0 for one star. */
    public String[] getEmotions() {
        List<String> list = Arrays.asList(getStarDescriptions());
        Collections.reverse(list);
        return list.toArray(new String[list.size()]);
    }

    /** Star-rating words, index 0 for five stars (the order of note_emotion_list). */
    public String[] getStarDescriptions() {
        return getResources().getStringArray(R.array.note_emotion_list);
    }

    public CurrencyData getCurrencyData() {
        return currencyData;
    }

    public void setCurrencyData(CurrencyData currencyData) {
        this.currencyData = currencyData;
    }

    public boolean isShowLastWarning() {
        return showLastWarning;
    }

    public void setShowLastWarning(boolean showLastWarning) {
        this.showLastWarning = showLastWarning;
    }

    /** Seconds left of the SMS captcha countdown, kept app-wide so reopening a screen resumes it. */
    public int getCaptchaRemainSeconds() {
        return captchaRemainSeconds;
    }

    public void setCaptchaRemainSeconds(int captchaRemainSeconds) {
        this.captchaRemainSeconds = captchaRemainSeconds;
    }
}
