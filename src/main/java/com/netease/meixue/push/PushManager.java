package com.netease.meixue.push;

import android.content.Context;

import com.netease.pushservice.core.ServiceManager;

/**
 * Holds the NetEase push service client once it has been initialised with the app context.
 */
public class PushManager {

    private static final PushManager INSTANCE = new PushManager();

    public ServiceManager serviceManager;

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public synchronized void init(Context context) {
        if (serviceManager == null) {
            serviceManager = ServiceManager.getInstance();
            serviceManager.init(context.getApplicationContext());
        }
    }
}
