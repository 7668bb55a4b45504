/*
 * Forwards every broadcast it receives to one listener, without looking at the intent.
 */
package com.netease.meixue.net;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class NetworkChangeReceiver extends BroadcastReceiver {

    /**
     * Not read or written here; callers keep it to track registration.
     */
    public boolean registered = false;

    private NetworkChangeListener listener;

    public interface NetworkChangeListener {
        void onNetworkChanged();
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (listener != null) {
            listener.onNetworkChanged();
        }
    }

    public void setListener(NetworkChangeListener listener) {
        // Only the first listener set is kept; later calls are ignored.
        if (this.listener == null) {
            this.listener = listener;
        }

    }
}
