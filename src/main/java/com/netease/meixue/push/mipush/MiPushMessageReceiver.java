/*
 * Receives Xiaomi push callbacks and bridges them to the shared push handling. Each message path
 * decodes the message content through getContent into a PushContent that is never null.
 * Pass-through messages go to PushNotifier.dispatchPush and clicks go to PushNotifier.openPush.
 * Arrivals are reduced to a route type and a target and reported as an impression. Command results
 * store the first one or two arguments of successful commands in the receiver's fields. A
 * successful registration also binds the account and resets topic subscriptions to the current
 * app-version topic.
 */
package com.netease.meixue.push.mipush;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.netease.meixue.model.push.PushContent;
import com.netease.meixue.push.PushNotifier;
import com.netease.meixue.push.PushRegistrar;
import com.netease.meixue.push.PushRoute;
import com.netease.meixue.push.PushRouter;
import com.netease.meixue.utils.DeviceUtils;
import com.xiaomi.mipush.sdk.MiPushClient;
import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

import java.util.List;
import java.util.Map;

public class MiPushMessageReceiver extends PushMessageReceiver {
    /**
     * These fields hold the arguments of the latest successful command of each kind; a failed
     * command leaves them as they were.
     */
    private String mRegId;
    private long mResultCode = -1;
    private String mReason;
    private String mCommand;
    private String mMessage;
    private String mTopic;
    private String mAlias;
    private String mUserAccount;
    private String mStartTime;
    private String mEndTime;

    /**
     * One Gson instance, reused by getContent for every message.
     */
    private Gson gson = new Gson();

    @Override
    public void onReceivePassThroughMessage(Context context, MiPushMessage message) {
        PushNotifier.dispatchPush(context, getContent(message));
    }

    @Override
    public void onNotificationMessageClicked(Context context, MiPushMessage message) {
        PushNotifier.openPush(context, getContent(message));
    }

    @Override
    public void onNotificationMessageArrived(Context context, MiPushMessage message) {
        // Keeps the raw content string before it is parsed.
        mMessage = message.getContent();
        PushContent pushContent = getContent(message);
        String routeType = "";
        String target = "";
        // findRoute may return null, in which case routeType and target both stay empty strings.
        PushRoute route = PushRouter.findRoute(pushContent.url);
        if (route != null) {
            routeType = String.valueOf(route.routeType);
            // The first path parameter wins as the target; otherwise the value of the first query
            // entry in iteration order is used. For example, pathParams ["123"] gives "123", and
            // no path params with query {id=9} gives "9".
            if (route.pathParams != null && route.pathParams.size() > 0) {
                target = route.pathParams.get(0);
            } else if (route.queryParams != null && !route.queryParams.isEmpty()) {
                Map.Entry<String, String> entry = route.queryParams.entrySet().iterator().next();
                target = entry.getValue();
            }
        }
        PushNotifier.trackPushImpression(pushContent, routeType, target);

    }

    @Override
    public void onCommandResult(Context context, MiPushCommandMessage message) {
        String command = message.getCommand();
        List<String> arguments = message.getCommandArguments();
        // The size checks turn a null or short argument list into null arguments instead of an
        // index error.
        String cmdArg1 = ((arguments != null && arguments.size() > 0) ? arguments.get(0) : null);
        String cmdArg2 = ((arguments != null && arguments.size() > 1) ? arguments.get(1) : null);
        // Each branch records its arguments only when the result code is 0.
        if ("register".equals(command)) {
            if (message.getResultCode() == 0L) {
                mRegId = cmdArg1;
            }
        } else if ("set-alias".equals(command)) {
            if (message.getResultCode() == 0L) {
                mAlias = cmdArg1;
            }
        } else if ("unset-alias".equals(command)) {
            if (message.getResultCode() == 0L) {
                mAlias = cmdArg1;
            }
        } else if ("subscribe-topic".equals(command)) {
            if (message.getResultCode() == 0L) {
                mTopic = cmdArg1;
            }
        } else if ("unsubscibe-topic".equals(command)) {
            if (message.getResultCode() == 0L) {
                mTopic = cmdArg1;
            }
        } else if ("accept-time".equals(command)) {
            if (message.getResultCode() == 0L) {
                mStartTime = cmdArg1;
                mEndTime = cmdArg2;
            }
        }
    }

    @Override
    public void onReceiveRegisterResult(Context context, MiPushCommandMessage message) {
        String command = message.getCommand();
        List<String> arguments = message.getCommandArguments();
        String cmdArg1 = ((arguments != null && arguments.size() > 0) ? arguments.get(0) : null);
        String cmdArg2 = ((arguments != null && arguments.size() > 1) ? arguments.get(1) : null);
        if ("register".equals(command)) {
            if (message.getResultCode() == 0L) {
                mRegId = cmdArg1;
                // The account is bound first, then the version topic is subscribed.
                PushRegistrar.getInstance().bindAccount();
                subscribeVersionTopic(context);
            }
        }
    }

    /**
     * Never returns null. Gson yields null for null or empty content, and a default PushContent
     * replaces it, as it does content that is not valid JSON, so callers can read fields directly.
     */
    private PushContent getContent(MiPushMessage miPushMessage) {
        PushContent pushContent = null;
        try {
            pushContent = gson.fromJson(miPushMessage.getContent(), PushContent.class);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        if (pushContent == null) {
            pushContent = new PushContent();
        }
        return pushContent;
    }

    // Keeps only the topic of the current app version subscribed.
    private void subscribeVersionTopic(Context context) {
        List<String> currentTopics = MiPushClient.getAllTopic(context.getApplicationContext());
        // The topic name is "v" followed by the version name, so version name X gives topic "vX".
        String versionTopic = "v" + DeviceUtils.getVersionName(context.getApplicationContext());
        if (currentTopics != null && !currentTopics.isEmpty()) {
            for (String topic : currentTopics) {
                // Empty topic names are skipped and the current version topic is kept; every other
                // topic is unsubscribed.
                if (!TextUtils.isEmpty(topic) && !TextUtils.equals(topic, versionTopic)) {
                    MiPushClient.unsubscribe(context, topic, null);
                }
            }
        }
        // Subscribes whether or not the topic is already present, so the current version topic is
        // always requested.
        MiPushClient.subscribe(context, versionTopic, null);
    }
}
