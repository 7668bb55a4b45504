/*
 * Stand-in for the Xiaomi MiPush client SDK (not served by any registry): a plain local
 * replacement. Registration, alias, account and topic state are kept in SharedPreferences on
 * this device, and each command reports its result to the app's PushMessageReceiver by a
 * broadcast, as the push service would. No message arrives from any server.
 */
package com.xiaomi.mipush.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public abstract class PushMessageReceiver extends BroadcastReceiver {

    public static final String ACTION_RECEIVE_MESSAGE = "com.xiaomi.mipush.RECEIVE_MESSAGE";
    public static final String ACTION_MESSAGE_ARRIVED = "com.xiaomi.mipush.MESSAGE_ARRIVED";
    public static final String ACTION_ERROR = "com.xiaomi.mipush.ERROR";
    /** Intent extra: 1 pass-through message, 2 notification clicked, 3 notification arrived, 4 command result. */
    public static final String EXTRA_TYPE = "mipush_type";
    public static final String EXTRA_PAYLOAD = "mipush_payload";

    @Override
    public void onReceive(Context context, Intent intent) {
        Object payload = intent.getSerializableExtra(EXTRA_PAYLOAD);
        switch (intent.getIntExtra(EXTRA_TYPE, 0)) {
            case 1:
                onReceivePassThroughMessage(context, (MiPushMessage) payload);
                break;
            case 2:
                onNotificationMessageClicked(context, (MiPushMessage) payload);
                break;
            case 3:
                onNotificationMessageArrived(context, (MiPushMessage) payload);
                break;
            case 4:
                MiPushCommandMessage command = (MiPushCommandMessage) payload;
                onCommandResult(context, command);
                if (MiPushClient.COMMAND_REGISTER.equals(command.getCommand())) {
                    onReceiveRegisterResult(context, command);
                }
                break;
            default:
                break;
        }
    }

    public void onReceivePassThroughMessage(Context context, MiPushMessage message) {
    }

    public void onNotificationMessageClicked(Context context, MiPushMessage message) {
    }

    public void onNotificationMessageArrived(Context context, MiPushMessage message) {
    }

    public void onCommandResult(Context context, MiPushCommandMessage message) {
    }

    public void onReceiveRegisterResult(Context context, MiPushCommandMessage message) {
    }
}
