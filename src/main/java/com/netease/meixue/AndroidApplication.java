package com.netease.meixue;

import android.text.TextUtils;

import com.netease.mobsecurity.interfacejni.SecruityInfo;

import h.j;

public class AndroidApplication extends BaseApplication {

    public static AndroidApplication me;

    @Override
    protected String getBaseUrl() {
        return "https://api.app.example/api/";
    }

    // Collects the device security info in the background and hands it to the account manager
    @Override
    protected void customInitialize(){
        h.d_2.a(new h.d_2.a_2<String>() {

            @Override
            public void a(j<? super String> subscriber) {
                // Reads the static me, so onCreate must have set it before this task runs.
                SecruityInfo info = new SecruityInfo(AndroidApplication.me);
                String secInfoJson = info.getSecInfo();
                String json = new com.google.b.f_2().b(secInfoJson);
                // An empty result emits nothing, so saveSecInfo is not called. Completion is still
                // signalled.
                if(!TextUtils.isEmpty(json)){
                    subscriber.a_(json);
                }
                subscriber.W_();
            }
        }).b(h.g.a_2.b()).a(h.a.b.a_2.a()).b(new j<String>() {
            @Override
            public void W_() {
            }

            @Override
            public void a_(String secInfo) {
                saveSecInfo(secInfo);
            }

            @Override
            public void a(Throwable e) {

            }
            public void saveSecInfo(String secInfo){
                AndroidApplication.this.accountManager.d(secInfo);
            }

        });
    }

    @Override
    public void onCreate() {
        // Assigned before super.onCreate() so anything run during base-class creation already
        // finds this instance.
        me = this;
        super.onCreate();
        c.a.a.a.c_2.a(this, new com.a.a.a_2());
    }
}
