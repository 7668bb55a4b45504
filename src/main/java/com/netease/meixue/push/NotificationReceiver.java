/*
 * Receives the tap on a push notification, rebuilds PushContent from plain extras when the
 * parcelable is absent, and opens it through PushNotifier.openPush.
 */
package com.netease.meixue.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.netease.meixue.model.push.PushContent;

public class NotificationReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        PushContent content = intent.getParcelableExtra("KEY_PUSH_CONTENT");
        // Notifications posted by PushNotifier.showNotification put the whole PushContent under
        // KEY_PUSH_CONTENT.
        if (content == null) {
            content = new PushContent();
            // MessageReceiver's notifications carry the link and type as plain extras
            content.url = intent.getStringExtra("urlKey");
            content.type = intent.getStringExtra("typeKey");
        }

        PushNotifier.openPush(context, content);

    }
}
