/*
 * Broadcast receiver that forwards every received intent to one listener and ignores the intent's
 * contents. Only the first non-null listener is kept.
 */
package com.netease.meixue.network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class NetworkChangeReceiver extends BroadcastReceiver {

    public interface NetworkChangeListener {

        void onNetworkChanged();
    }

    private NetworkChangeListener listener;

    @Override
    public void onReceive(Context context, Intent intent) {

        if (listener != null) {
            listener.onNetworkChanged();
        }
    }

    public void setListener(NetworkChangeListener listener) {

        // Once a listener is set, later calls are ignored, so it can be neither replaced nor
        // cleared.
        if (this.listener == null) {
            this.listener = listener;
        }
    }
}
