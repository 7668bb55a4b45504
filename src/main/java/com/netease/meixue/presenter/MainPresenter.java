package com.netease.meixue.presenter;

import com.netease.meixue.activity.MainActivity;
import com.netease.meixue.data.interactor.home.ResourceRequest;
import com.netease.meixue.data.model.config.AppConfig;
import com.netease.meixue.data.request.UserCountsHolder;
import com.netease.meixue.data.rx.LoggingSubscriber;
import com.netease.meixue.data.rx.app.AppSettingUseCase;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * Presenter of the main shell. While polling it asks for the user's unread counts once at once
 * and then every minute, and puts them on the bottom bar; fetchConfig loads the app config and
 * offers an upgrade when the server reports one. Polling stops while the activity is paused.
 */
public class MainPresenter {

    static final long POLL_INTERVAL_SECONDS = 60L;

    @Inject
    ResourceRequest userCountsUseCase;

    @Inject
    AppSettingUseCase appSettingUseCase;

    private MainActivity activity;
    private boolean polling;
    private boolean paused;
    private Subscription pollSubscription;

    @Inject
    public MainPresenter() {
    }

    public void attachActivity(MainActivity activity) {
        this.activity = activity;
    }

    public void startPolling() {
        polling = true;
        if (!paused) {
            schedulePolling();
        }
    }

    public void fetchConfig() {
        appSettingUseCase.unsubscribe();
        appSettingUseCase.subscribe(new LoggingSubscriber<AppConfig>() {
            @Override
            public void onNext(AppConfig appConfig) {
                if (activity != null && appConfig != null && appConfig.config != null) {
                    activity.showUpgradeDialog(appConfig.config);
                }
            }
        });
    }

    public void resume() {
        paused = false;
        if (polling && pollSubscription == null) {
            schedulePolling();
        }
    }

    public void pause() {
        paused = true;
        stopTimer();
        userCountsUseCase.unsubscribe();
    }

    public void destroy() {
        polling = false;
        stopTimer();
        userCountsUseCase.unsubscribe();
        appSettingUseCase.unsubscribe();
        activity = null;
    }

    private void schedulePolling() {
        stopTimer();
        pollSubscription = Observable.interval(0L, POLL_INTERVAL_SECONDS, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Long>() {
                    @Override
                    public void call(Long tick) {
                        loadCounts();
                    }
                });
    }

    private void stopTimer() {
        if (pollSubscription != null && !pollSubscription.isUnsubscribed()) {
            pollSubscription.unsubscribe();
        }
        pollSubscription = null;
    }

    private void loadCounts() {
        userCountsUseCase.unsubscribe();
        userCountsUseCase.subscribe(new LoggingSubscriber<UserCountsHolder>() {
            @Override
            public void onNext(UserCountsHolder holder) {
                if (activity != null) {
                    activity.updateUnreadCount(holder);
                }
            }
        });
    }
}
