/*
 * Receives push broadcasts, parses the message extra as a JSON list of PushReceive entries,
 * acknowledges type 2 entries to the push service, and turns each message's JSON content into a
 * notification. When the content URL parses as a deep link keyed "message.pages.key" with params,
 * registered TabListeners get the numeric tab first. In that case a notification is posted only if
 * the app is not in the foreground. Listeners live in a static list of weak references shared by
 * all receiver instances.
 */
package com.netease.meixue.push;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.netease.meixue.R;
import com.netease.meixue.model.push.PushContent;
import com.netease.meixue.model.push.PushMessage;
import com.netease.meixue.model.push.PushReceive;
import com.netease.pushservice.core.ServiceManager;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class MessageReceiver extends BroadcastReceiver {

  private static final String TAG = MessageReceiver.class.getSimpleName();

  NotificationManager notificationManager;
  /**
   * Static, so listeners registered through addListener outlive any single receiver instance; weak
   * references let a listener be collected without removal, and collected entries are skipped.
   */
  private static ArrayList<WeakReference<TabListener>> listeners
      = new ArrayList<WeakReference<TabListener>>(3);
  /**
   * Shared counter giving each PendingIntent and each posted notification its own code.
   */
  private static int requestCode = 0;

  private Gson gson = new Gson();

  public interface TabListener {
    void onTabSelected(PushMessage2 message2);
  }

  @Override public void onReceive(Context context, Intent intent) {
    Log.i(TAG, "MessageReceiver onReceive ");
    intent.getStringExtra("topic");
    String messageJson = intent.getStringExtra("message");

    // If conversion throws JsonSyntaxException, receives stays null and the whole broadcast is ignored.
    List<PushReceive> receives = null;
    try {
      receives = gson.fromJson(messageJson, new com.google.gson.reflect.TypeToken<List<PushReceive>>() {
      }.getType());
    } catch (JsonSyntaxException t) {
      t.printStackTrace();
    }

    if (receives != null) {
      for (PushReceive receive : receives) {
        // type 2 messages must be acknowledged to the push service
        if (receive.type == 2) {
          PushManager.getInstance().init(context);
          ServiceManager serviceManager = PushManager.getInstance().serviceManager;
          // The whole message JSON, not just this entry, is acknowledged under the service's
          // domain after the manager is initialised.
          String topicName = PushManager.getInstance().serviceManager.getDomain();
          serviceManager.ackMessage(context, topicName, messageJson);
        }

        if (receive.message != null) {
          handleMessage(context, receive.message);
        }
      }
    }
  }

  private void handleMessage(Context context, PushMessage message) {
    PushContent content = null;
    try {
      // content is a JSON string nested inside the message, so it needs a second parse; a
      // malformed one ends handling for this message only.
      content = gson.fromJson(message.content, PushContent.class);
    } catch (JsonSyntaxException t) {
      t.printStackTrace();
    }
    Log.e("Pushcontent", content == null ? "push content is null" : "url:" + content.url);
    if (content == null) {
      return;
    }

    DeepLinkParser.DeepLink deepLink = DeepLinkParser.parse(content.url);
    if (deepLink != null && "message.pages.key".equals(deepLink.key) && deepLink.params != null) {
      notifyTabListeners(deepLink.params.get("tab"));
      if (!isAppInForeground(context)) {
        showNotification(context, message, content);
      }
    } else {
      showNotification(context, message, content);
    }
  }

  private void notifyTabListeners(String type) {
    // A tab value that is empty or not an integer, such as "abc", is dropped without calling any
    // listener.
    if (!TextUtils.isEmpty(type)) {
      try {
        int typeInt = Integer.parseInt(type);

        PushMessage2 pm = new PushMessage2();
        pm.type = typeInt;

        for (WeakReference<TabListener> ref : listeners) {
          TabListener listener = ref.get();
          if (listener != null) {
            listener.onTabSelected(pm);
          }
        }
      } catch (NumberFormatException e) {
        e.printStackTrace();
      }
    }
  }

  private void showNotification(Context context, PushMessage message, PushContent content) {
    //获取通知管理器
    notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
    builder.setTicker("新消息提醒");
    builder.setContentTitle("新消息提醒");
    builder.setContentText(message.alert);
    builder.setAutoCancel(true);
    builder.setSmallIcon(R.mipmap.notification_icon_48); // 设置通知的小图标
    builder.setLargeIcon(
        BitmapFactory.decodeResource(context.getResources(),
            R.mipmap.ic_launcher))
        .setColor(Color.parseColor("#EAA935"));

    Intent i = new Intent("meixue.163.notification");
    // Restricting the intent to this package keeps the notification broadcast inside the app.
    i.setPackage(context.getPackageName());
    String url = content.url;
    // link wins over url when non-empty: url "a" with link "b" sends "b" as urlKey.
    if (!TextUtils.isEmpty(content.link)) {
      url = content.link;
    }
    i.putExtra("urlKey", url);
    i.putExtra("typeKey", content.type);
    PendingIntent pending =
        PendingIntent.getBroadcast(context, requestCode++, i, PendingIntent.FLAG_UPDATE_CURRENT);
    //设置通知点击事件
    builder.setContentIntent(pending);
    builder.setDefaults(Notification.DEFAULT_ALL);
    Notification notification = builder.build(); // 返回一个Notification

    notificationManager.notify(requestCode++, notification);
  }

  private boolean isAppInForeground(Context ctx) {
    boolean isForeground = false;
    ActivityManager activityManager =
        (ActivityManager) ctx.getSystemService(Context.ACTIVITY_SERVICE);
    List<ActivityManager.RunningAppProcessInfo> list = activityManager.getRunningAppProcesses();
    // Only the entry whose process name equals the package name decides the result; if several
    // match, the last one wins.
    for (ActivityManager.RunningAppProcessInfo info : list) {
      if (info.processName.equals(ctx.getPackageName())) {
        isForeground = (info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND);
      }
    }

    return isForeground;
  }

  public static void addListener(TabListener listener) {
    // Null listeners are ignored; a listener added twice is called twice per tab event.
    if (listener != null) {
      WeakReference<TabListener> ref = new WeakReference<MessageReceiver.TabListener>(listener);
      listeners.add(ref);
    }
  }
}
