/*
 * Receives Huawei push callbacks and hands them to the app's shared push handling. Pass-through
 * bytes are decoded as UTF-8 JSON into a PushContent and given to PushNotifier.dispatchPush. A
 * notification open or button click cancels the shown notification and reads the "pushMsg" extra
 * as a JSON list of HuaweiPushPayload. The first entry's body is then opened through
 * PushNotifier.openPush, with AppLinkRoutes.DUMMY_ROUTE as the fallback. Plugin report results are
 * only logged, and a token arrival triggers account binding through PushRegistrar.
 */
package com.netease.meixue.push.huawei;

import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.huawei.android.pushagent.PushReceiver;
import com.huawei.android.pushagent.api.PushEventReceiver;
import com.netease.meixue.model.push.PushContent;
import com.netease.meixue.push.AppLinkRoutes;
import com.netease.meixue.push.PushNotifier;
import com.netease.meixue.push.PushRegistrar;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * 华为推送的广播接收器，继承com.huawei.android.pushagent.api.PushEventReceiver。
 */

public class HwPushMessageReceiver extends PushEventReceiver {

    /**
     * 透传消息到达应用进程的广播回调接口。
     *
     * @param context 应用的上下文。
     * @param msg     透传消息的内容字节数组。
     * @param bundle  扩展参数。
     * @return 始终返回false。
     */
    @Override
    public boolean onPushMsg(Context context, byte[] msg, Bundle bundle) {
        try {
            String content = new String(msg, "UTF-8");
            Log.d("HwPush", content);
            // Invalid JSON throws JsonSyntaxException, which is caught below, so nothing is
            // dispatched; empty content makes Gson return null, and that null is passed on to
            // dispatchPush as it is.
            PushContent pushContent = new Gson().fromJson(content, PushContent.class);
            PushNotifier.dispatchPush(context, pushContent);
        } catch (UnsupportedEncodingException | JsonSyntaxException e) {
            logError(e);
        }
        return false;
    }

    /**
     * Push事件的广播回调接口：处理通知栏点击和插件上报结果。
     *
     * @param context 应用的上下文。
     * @param event   Push事件。
     * @param extras  event的扩展参数。
     */
    @Override
    public void onEvent(Context context, PushReceiver.Event event, Bundle extras) {
        if (PushReceiver.Event.NOTIFICATION_OPENED.equals(event)
                || PushReceiver.Event.NOTIFICATION_CLICK_BTN.equals(event)) {
            // 0 is the default when the extra is absent and means there is no notification to
            // cancel.
            int notifyId = extras.getInt("pushNotifyId", 0);
            if (0 != notifyId) {
                NotificationManager manager = (NotificationManager) context.getSystemService(
                        Context.NOTIFICATION_SERVICE);
                manager.cancel(notifyId);
            }
            logMessage("收到消息： " + extras.getString("pushMsg"));

            Gson gson = new Gson();
            try {
                String pushMsg = extras.getString("pushMsg");
                // A missing or empty extra becomes an empty JSON array, which parses to an empty
                // list and so ends on the dummy route.
                String extJson = TextUtils.isEmpty(pushMsg) ? "[]" : pushMsg;
                Type type = new TypeToken<List<HuaweiPushPayload>>() {
                }.getType();
                List<HuaweiPushPayload> extInfoList = (new Gson()).fromJson(extJson, type);
                // Gson returns null for a JSON null; both null and an empty list become one
                // default payload whose body is empty, so a click always has an entry to read.
                if (extInfoList == null) {
                    extInfoList = new ArrayList<>();
                }
                if (extInfoList.isEmpty()) {
                    extInfoList.add(new HuaweiPushPayload());
                }
                // Only the first entry is used; any later entries are ignored.
                String body = extInfoList.get(0).body;
                if (!TextUtils.isEmpty(body)) {
                    PushContent pushContent = gson.fromJson(body, PushContent.class);
                    PushNotifier.openPush(context, pushContent);
                } else {
                    AppLinkRoutes.DUMMY_ROUTE.open(context);
                }

            } catch (JsonSyntaxException e) {
                // Malformed JSON in either the outer list or the body still opens the dummy route,
                // so a click with bad data lands somewhere instead of doing nothing.
                logError(e);
                AppLinkRoutes.DUMMY_ROUTE.open(context);
            }


        } else if (PushReceiver.Event.PLUGINRSP.equals(event)) {
            // reportType 1 is labelled LBS and 2 is labelled TAG; any other value, including the
            // -1 default, logs the flag with no label. For example, type 2 with success logs "TAG
            // report result :true".
            final int TYPE_LBS = 1;
            final int TYPE_TAG = 2;
            int type = extras.getInt("reportType", -1);
            boolean isReportSuccess = extras.getBoolean("isReportSuccess", false);
            String resultType = "";
            if (TYPE_LBS == type) {
                resultType = "LBS report result :";
            } else if (TYPE_TAG == type) {
                resultType = "TAG report result :";
            }
            logMessage(resultType + isReportSuccess);
        }
        // The parent handler runs for every event, including the ones handled above.
        super.onEvent(context, event, extras);
    }

    /**
     * 注册token和belongId的广播回调接口。
     *
     * @param context 应用的上下文。
     * @param token   注册返回的token值。
     * @param extras  包含belongId参数。
     */
    @Override
    public void onToken(Context context, String token, Bundle extras) {
        // belongId is only logged; binding goes through the PushRegistrar singleton, and the token
        // is not passed to it.
        String belongId = extras.getString("belongId");
        String content = "获取token和belongId成功，token = " + token + ",belongId = " + belongId;
        logMessage(content);
        PushRegistrar.getInstance().bindAccount();
    }

    private void logError(Throwable e) {
    }

    private void logMessage(String message) {
    }
}
