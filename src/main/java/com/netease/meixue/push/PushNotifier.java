/*
 * Handles push messages at two moments. On arrival, dispatchPush reaches routePush, which resolves
 * the push url through PushRouter, tells registered TabListeners about message-centre pushes,
 * posts a notification unless the target is the message centre and the app is in the foreground,
 * and records an impression. The notification carries the PushContent in a package-local
 * broadcast, and NotificationReceiver reads that same extra and calls openPush. handleOpen then
 * resolves link or url, opens the route with a push source extra and records the open. The
 * notification counter and the weakly held tab listeners are static and shared by all calls.
 */
package com.netease.meixue.push;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Handler;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;

import com.netease.meixue.R;
import com.netease.meixue.model.push.PushContent;
import com.netease.meixue.tag.TrackBuilder;
import com.netease.meixue.utils.AnalyticsTracker;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class PushNotifier {

    /**
     * Each showNotification call advances this by two, using one value as the PendingIntent
     * request code and the next as the notification id: the first call uses 0 and 1, the next 2
     * and 3. Distinct request codes keep FLAG_UPDATE_CURRENT from replacing the extras of an
     * earlier notification's pending intent.
     */
    private static int notificationId = 0;
    private static Handler handler = null;
    /**
     * Held weakly so registration does not keep listeners alive; cleared references are pruned
     * only inside addTabListener.
     */
    private static ArrayList<WeakReference<TabListener>> tabListeners = new ArrayList<>(3);

    /**
     * Dispatcher of notification, from server
     *
     * @param content push content
     */
    public static void dispatchPush(Context context, PushContent content) {
        routePush(context, content);
    }

    /*
     * 来推送时，不显示通知栏的场景：
     * 目标为消息中心且 app 在前台
    */
    private static void routePush(Context base, PushContent pushContent) {
        // Matches against url only, whereas handleOpen prefers link when it is set.
        PushRoute route = PushRouter.findRoute(pushContent.url);
        boolean show = true;
        if (route != null) {
            if ("message.pages.key".equals(route.target) && route.queryParams != null) {
                String tab = route.queryParams.get("tab");
                notifyTabChanged(tab);

                //目标为消息中心并且app在前台，此时不显示通知栏
                boolean isForeground = PushRouter.isAppForeground(base);
                show = !isForeground;
            }
        }

        // 显示通知
        if (show) {
            showNotification(base, pushContent);
        }

        //埋点 impress 上报
        String type = "";
        String id = "";
        if (route != null) {
            type = String.valueOf(route.routeType);
            if (route.pathParams != null && route.pathParams.size() > 0) {
                id = route.pathParams.get(0);
            } else if (route.queryParams != null && route.queryParams.size() > 0) {
                Map.Entry<String, String> entry = route.queryParams.entrySet().iterator().next();
                id = entry.getValue();
            }
        }
        trackPushImpression(pushContent, type, id);
    }

    private static void notifyTabChanged(String tabStr) {
        // A null or empty tab is ignored, and a non-numeric one logs the NumberFormatException and
        // notifies no listener.
        if (!TextUtils.isEmpty(tabStr)) {
            try {
                int tab = Integer.parseInt(tabStr);
                TabEvent event = new TabEvent();
                event.tab = tab;

                for (WeakReference<TabListener> listener : tabListeners) {
                    TabListener l = listener.get();
                    // Listeners whose objects were collected are skipped here but stay in the
                    // list.
                    if (l != null) {
                        l.onTabChanged(event);
                    }
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 显示通知
     * @param content 推送内容
     */
    private static void showNotification(Context base, PushContent content) {
        NotificationManager service = (NotificationManager) base.getSystemService(Context.NOTIFICATION_SERVICE);
        String channelId =  base.getString(R.string.meixue_push_channel);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(base, channelId);
        String title = base.getString(R.string.netease_beauty);
        // An empty title falls back to the app name string.
        if (!TextUtils.isEmpty(content.title)) {
            title = content.title;
        }
        builder.setTicker(title);
        builder.setContentTitle(title);
        builder.setContentText(content.description);
        builder.setAutoCancel(true);
        builder.setSmallIcon(R.mipmap.notification_icon_48);
        builder = builder.setLargeIcon(BitmapFactory.decodeResource(base.getResources(), R.mipmap.ic_launcher));
        builder = builder.setColor(Color.parseColor("#EAA935"));

        Intent intent = new Intent("meixue.163.notification");
        // setPackage limits the broadcast to this app's own receivers.
        intent.setPackage(base.getPackageName());
        intent.putExtra("KEY_PUSH_CONTENT", content);

        PendingIntent pending = PendingIntent.getBroadcast(base, notificationId++, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        builder.setContentIntent(pending);
        // -1 sets every default bit, the same value as Notification.DEFAULT_ALL, so sound,
        // vibration and lights follow the system defaults.
        builder.setDefaults(-1);
        Notification notification = builder.build();
        service.notify(notificationId++, notification);
    }

    /**
     * 处理通知点击
     * @param content 推送内容
     */
    public static void openPush(Context base, PushContent content) {
        // 统一处理埋点、跳转
        handleOpen(base, content);
    }

    private static void handleOpen(Context base, PushContent content) {
        String pushId = content == null ? "" : content.pushId;
        // A null content yields an empty url, push id and channel 0, and a non-empty link takes
        // precedence over url.
        String url = content == null ? "" : TextUtils.isEmpty(content.link) ? content.url : content.link;
        int channel = content == null ? 0 : content.pushChannel;

        PushRoute route = PushRouter.findRoute(url);
        if (route != null) {
            // Set before opening so the target screen receives the push source.
            route.putExtra("srcLastPage", "push");
            PushRouter.openRoute(base, route);

            int routeId = route.routeType;
            // Navigation has already happened, so a tracking failure is only logged and never
            // blocks the open.
            try {
                String id = "";
                if (route.pathParams != null && route.pathParams.size() > 0) {
                    id = route.pathParams.get(0);
                } else if (route.queryParams != null && route.queryParams.size() > 0) {
                    Map.Entry<String, String> entry = route.queryParams.entrySet().iterator().next();
                    id = entry.getValue();
                }
                trackPushOpen(id, pushId, routeId, channel);
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else {
            // 无匹配路由时打开空白页面
            AppLinkRoutes.DUMMY_ROUTE.open(base);
        }
    }

    /**
     * 记录通知点击事件（推送打开）
     *
     * @param pushChannel {@link PushContent#pushChannel}
     */
    public static void trackPushOpen(String id, String pushId, int routeType, int pushChannel) {
        Map<String, String> params = new HashMap<>(2);
        params.put("id", id);
        params.put("type", String.valueOf(routeType));
        params.put("pushid", pushId);
        params.put("push_channel", String.valueOf(pushChannel));
        AnalyticsTracker.trackClickWithTag("DaTracker-push", "OnPush", params);
    }

    /**
     * 记录通知到达事件（推送到达）
     *
     * @param content {@link PushContent}
     */
    public static void trackPushImpression(PushContent content, String type, String id) {
        // content is dereferenced directly, so callers must pass a non-null PushContent.
        TrackBuilder builder = TrackBuilder.create();
        builder.putParam("pushid", content.pushId);
        builder.putParam("source", String.valueOf(content.source));
        builder.putParam("push_channel", String.valueOf(content.pushChannel));
        builder.putParam("type", type);
        builder.putParam("id", id);
        AnalyticsTracker.trackClickWithTag("DaTracker-push", "ImpressPush", builder.getParams());
    }

    /**
     * 监听消息中心 tab 切换事件
     */
    public interface TabListener {
        void onTabChanged(TabEvent event);
    }

    public static void addTabListener(TabListener listener) {
        if (listener != null) {
            // Removes cleared references while scanning and compares by identity, so adding the
            // same listener twice keeps one entry; a null listener is ignored.
            for (Iterator<WeakReference<TabListener>> it = tabListeners.iterator(); it.hasNext(); ) {
                TabListener l = it.next().get();
                if (l == null) {
                    it.remove();
                } else if (l == listener) {
                    return;
                }
            }
            WeakReference<PushNotifier.TabListener> weak = new WeakReference<>(listener);
            tabListeners.add(weak);
        }
    }
}
