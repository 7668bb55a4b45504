/*
 * Application class that, on create, records itself in the static me, sets up Tinker hot patching
 * when Tinker's loader supplied an ApplicationLike, runs the base initialization and then
 * registers Crashlytics through Fabric. Its customInitialize reads device security info on a new
 * thread, encodes it with Gson and passes it on the main thread to accountManager as the secret
 * key.
 */
package com.netease.meixue;

import android.text.TextUtils;

import com.netease.meixue.tinker.TinkerManager;
import com.netease.meixue.tinker.TinkerPatchApplicationLike;
import com.netease.mobsecurity.interfacejni.SecruityInfo;

import rx.Subscriber;

public class AndroidApplication extends BaseApplication {

    /**
     * Set at the start of onCreate; the security-info task reads it to build SecruityInfo.
     */
    public static AndroidApplication me;

    @Override
    protected String getBaseUrl() {
        return "https://api.app.example/api/";
    }

    // Collects the device security info in the background and hands it to the account manager
    @Override
    protected void customInitialize(){
        rx.Observable.create(new rx.Observable.OnSubscribe<String>() {

            @Override
            public void call(Subscriber<? super String> subscriber) {
                SecruityInfo info = new SecruityInfo(AndroidApplication.me);
                String secInfoJson = info.getSecInfo();
                // Gson encodes the string as a quoted, escaped JSON string literal, which is what
                // gets stored.
                String json = new com.google.gson.Gson().toJson(secInfoJson);
                // Empty or null info emits nothing but completion, so the secret key stays as it
                // was.
                if(!TextUtils.isEmpty(secInfoJson)){
                    subscriber.onNext(json);
                }
                subscriber.onCompleted();
            }
        }).subscribeOn(rx.schedulers.Schedulers.newThread()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Subscriber<String>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onNext(String secInfo) {
                saveSecInfo(secInfo);
            }

            @Override
            public void onError(Throwable e) {

            }
            public void saveSecInfo(String secInfo){
                AndroidApplication.this.accountManager.setSecretKey(secInfo);
            }

        });
    }

    @Override
    public void onCreate() {
        // Assigned before Tinker setup and super.onCreate so later code reading me finds this
        // instance.
        me = this;
        // Started by Tinker's loader, the app has its ApplicationLike: the hot patch is set up with it first.
        com.tencent.tinker.entry.ApplicationLike tinkerLike = TinkerPatchApplicationLike.getTinkerPatchApplicationLike();
        // When null, none of the Tinker setup runs and startup goes straight to super.onCreate.
        if (tinkerLike != null) {
            TinkerManager.setApplicationLike(tinkerLike);
            TinkerManager.installUncaughtHandler();
            TinkerManager.setUpgradePatchRetryEnable(true);
            TinkerManager.installTinker(tinkerLike);
        }
        super.onCreate();
        // Crashlytics is registered only after the base initialization has finished.
        io.fabric.sdk.android.Fabric.with(this, new com.crashlytics.android.Crashlytics());
    }
}
