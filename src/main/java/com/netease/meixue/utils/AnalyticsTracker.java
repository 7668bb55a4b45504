/*
 * Builds analytics events from page, user, device and resource details and sends each one both to
 * the AppConfig2 client and to the secondary tracker held in the static field. initTracker has to
 * run first, because the session and user calls use AppConfig2.getInstance() without checking it.
 * Most track methods skip all work when that instance is null. Click-style calls all go through
 * trackClickEvent, which merges computed keys with caller attributes. Exposure, page-leave,
 * play-time and debug events each build their own parameter map with their own identity and device
 * keys. Every map is also written to the log as flat text by mapToString.
 */
package com.netease.meixue.utils;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import com.netease.meixue.data.model.ResourceType;
import com.netease.tracker.AppConfig2;
import com.netease.meixue.AccountManager;
import com.netease.meixue.AndroidApplication;
import com.netease.meixue.utils.analytics.NoOpAnalyticsTracker;
import com.netease.meixue.utils.logging.Logger;
import com.netease.meixue.view.activity.BaseActivity;
import com.netease.meixue.view.fragment.BaseTrackingFragment;
import com.netease.nis.bugrpt.CrashHandler;

import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Analytics util class
 */
public class AnalyticsTracker {
  /**
   * Resolved once, when the class loads, from the application component. addUserIdentity and
   * trackExpose read it to tag events with the current user.
   */
  public static AccountManager account = AndroidApplication.me.getApplicationComponent().accountManager();
  /**
   * Secondary sink that every track method copies to after AppConfig2. It starts as the no-op
   * instance, and no method here reassigns it.
   */
  private static com.netease.meixue.utils.analytics.AnalyticsTracker tracker =  NoOpAnalyticsTracker.getInstance();

  public static void initTracker(Context c) {
    // The app id comes from the DA_ANALYZE_APPID manifest metadata, and the version and channel
    // come from DeviceUtils. The client is then started with a 15000 ms (15 second) interval.
    AppConfig2.init(
        c,
        DeviceUtils.getMetaData(c, "DA_ANALYZE_APPID"),
        DeviceUtils.getVersionName(c),
        DeviceUtils.getChannel(c));
    AppConfig2.getInstance().start();
    AppConfig2.getInstance().setIntervalMillis(15000L);
    AppConfig2.getInstance().setDebugMode(false);
    AppConfig2.getInstance().setIntervalMillis(15000L);
  }

  public static void startSession() {
    AppConfig2.getInstance().resume();
  }

  public static void pauseSession() {
    AppConfig2.getInstance().pause();
  }

  public static void setUserId(String uid) {
    AppConfig2.getInstance().setUserId(uid);
  }

  public static void flushEvents() {
    AppConfig2.getInstance().flush();
  }

  public static String getDaDeviceId() {
    // Returns an empty string until initTracker has created the instance.
    return AppConfig2.getInstance() == null ? "" : AppConfig2.getInstance().getDeviceId();
  }

  public static void trackEvent(String eventName, String page) {
    // These overloads all end in trackClickEvent with detail type 0 and no detail ids, so only the
    // page, the ref id and any attributes vary.
    trackEventWithId(eventName, page, null);
  }

  public static void trackEventWithId(String eventName, String page, String id) {
    trackClickEvent(eventName, page, 0, null, null, id, null);
  }

  public static void trackEventWithAttrs(String eventName, String page, String id, Map<String, String> attrs) {
    trackClickEvent(eventName, page, 0, null, null, id, attrs);
  }

  public static void trackEvent(String eventName, String page, String id) {
    trackEventWithId(eventName, page, id);
  }

  public static void trackEvent(String eventName, String pageName, int detailType, String detailId, String detailSecId, String refId, Map<String, String> attrs) {
    trackClickEvent(eventName, pageName, detailType, detailId, detailSecId, refId, attrs);
  }

  public static void trackLocationEvent(String eventName, String page, int type, String id, int locationWeight) {
    trackLocationEventWithAttrs(eventName, page, type, id, locationWeight, null);
  }

  public static void trackLocationEventWithAttrs(String eventName, String page, int type, String id, int locationWeight, Map<String, String> attrs) {
    // LocationValue is written last, so it replaces any LocationValue the caller passed. With null
    // attrs the map is immutable; otherwise the caller's map is copied and left unchanged. For
    // example, a weight of 3 is sent as "3".
    Map<String, String> map;
    if (attrs == null) {
      map = com.google.common.collect.ImmutableMap.of("LocationValue", String.valueOf(locationWeight));
    } else {
      map = new HashMap<>();
      map.putAll(attrs);
      map.put("LocationValue", String.valueOf(locationWeight));
    }
    trackClickEvent(eventName, page, type, id, null, null, map);
  }

  public static void handleIntent(Intent intent) {
  }

  // for click event
  public static void trackClickEvent(String eventName, String pageName, int detailType, String detailId, String detailSecId, String refId, Map<String, String> attrs) {
    // Keys are added in a fixed order: page, identity, click_time, type, id, the per-type id key,
    // and finally caller attrs. Because attrs come last, a caller can override any computed key,
    // including "type".
    if (AppConfig2.getInstance() != null) {
      Map<String, String> map = new HashMap<>(5);
      if (!TextUtils.isEmpty(pageName)) {
        map.put("page", pageName);
      }
      addUserIdentity(map);
      map.put("click_time", String.valueOf(System.currentTimeMillis()));
      map.put("type", String.valueOf(detailType));

      if (!TextUtils.isEmpty(detailId)) {
        map.put("id", detailId);
      }

      // Each resource type copies detailId under its own key. SOLICITATION reuses TagId, and
      // RANKING, PLAIN_TEXT, URL_SCHEME and COMMENT add nothing. For SKU with detailId "p1" and
      // detailSecId "s9", the map gets id=p1, ProductId=p1 and SkuId=s9.
      if (detailType == ResourceType.USER) {
        map.put("UserId", detailId);
      } else if (detailType == ResourceType.NOTE) {
        map.put("NoteId", detailId);
      } else if (detailType == ResourceType.REPO) {
        map.put("RepoId", detailId);
      } else if (detailType == ResourceType.PRODUCT) {
        map.put("ProductId", detailId);
      } else if (detailType == ResourceType.BRAND) {
        map.put("BrandId", detailId);
      } else if (detailType == ResourceType.TAG) {
        map.put("TagId", detailId);
      } else if (detailType == ResourceType.ACTIVITY) {
        map.put("FeedsId", detailId);
      } else if (detailType == ResourceType.RANKING) {
      } else if (detailType == ResourceType.SOLICITATION) {
        map.put("TagId", detailId);
      } else if (detailType == ResourceType.PLAIN_TEXT) {
      } else if (detailType == ResourceType.URL_SCHEME) {
      } else if (detailType == ResourceType.COMMENT) {
      } else if (detailType == ResourceType.SKU) {
        map.put("ProductId", detailId);
        map.put("SkuId", detailSecId);
      }

      if (attrs != null) {
        for (Map.Entry<String, String> entry : attrs.entrySet()) {
          map.put(entry.getKey(), entry.getValue());
        }
      }

      Logger.wtf(eventName, AnalyticsTracker.mapToString(map));
      CrashHandler.leaveBreadcrumb("eventId:" + eventName + "attrs:" + AnalyticsTracker.mapToString(map));

      // Sent with the category "Click"; the same map then goes to the secondary tracker.
      AppConfig2.getInstance().trackEvent(eventName, "Click", null, map);
      tracker.logEventMap(eventName, map);
    }
  }

  public static void trackRecommendClick(int type, String id, String tabId, String pVid) {
    // All three values must be non-empty, or nothing is sent.
    if (TextUtils.isEmpty(id) || TextUtils.isEmpty(tabId) || TextUtils.isEmpty(pVid)) {
      return;
    }

    Map<String, String> map = new HashMap<>();
    map.put("type", "homeRecommend");
    map.put("abtest", tabId);
    map.put("pvid", pVid);
    // Holds the single id as a JSON array, so id "42" becomes ["42"].
    map.put("items", toJson(id));
    map.put("resourceType", String.valueOf(type));
    AnalyticsTracker.trackExpose(AndroidApplication.me, map);
  }

  public static void trackExpose(Context context, Map<String, String> attrs) {
    if (AppConfig2.getInstance() != null) {
      // Works on a copy of attrs. uid is added only when a user id exists, and logTime, deviceId
      // and osVersion replace any caller values with the same names.
      Map<String, String> map = com.google.common.collect.Maps.newHashMap(attrs);
      if (account != null && account.getUserId() != null) {
        map.put("uid", account.getUserId());
      }
      map.put("logTime", String.valueOf(new Date().getTime()));
      map.put("deviceId", DeviceUtils.getAndroidId(context));
      map.put("osVersion", String.valueOf(android.os.Build.VERSION.SDK_INT));
      Logger.wtf("Expose", AnalyticsTracker.mapToString(map));
      AppConfig2.getInstance().trackEvent("Expose", "impress", null, map);
      tracker.logEventWithParams("Expose", "impress", map);
    }
  }

  public static void trackPageLeave(String pageName, String fromPage, long currentTime, long leaveTime, Map<String, String> attrs) {
    if (AppConfig2.getInstance() != null) {
      int sizeOfAttrs = 0;
      if (attrs != null) {
        sizeOfAttrs = attrs.size();
      }
      // Sized for the caller attributes plus the few keys added below. Caller attributes go in
      // first, so identity, device and ref1 values win on any clash.
      Map<String, String> params = new HashMap<>(sizeOfAttrs + 5);
      if (attrs != null) {
        params.putAll(attrs);
      }


      // 添加用户信息
      addUserIdentity(params);
      params.put("device_id", DeviceUtils.getAndroidId(AndroidApplication.me));
      params.put("Dadevice_id", AppConfig2.getInstance().getDeviceId());

      // 添加来源信息
      if (!TextUtils.isEmpty(fromPage)) {
        params.put("ref1", fromPage);
      }

      // A leaveTime of 0 marks entering the page. In that case only the crash reporter's scene is
      // set, and no event is sent.
      if (leaveTime == 0) {
        // enter page
        params.put("login_time", String.valueOf(currentTime));
        CrashHandler.setUserScene(pageName);
      } else {
        // leave page
        params.put("login_time", String.valueOf(currentTime));
        // leave_time is the entry time plus the stay, so currentTime 1000 and leaveTime 2500 give
        // leave_time 3500 and a timed duration of 2500.
        params.put("leave_time", String.valueOf(currentTime + leaveTime));
        Logger.error("DaTracker-page", "leave " + pageName + " attrs:" + params.toString());
        AppConfig2.getInstance().trackTimedEvent(pageName, (int)leaveTime, "Page", null, params);
        tracker.logFlaggedEvent(false, fromPage, pageName, params);
      }
    }
  }

  public static void trackPlayTime(Context cxt, long playTime, int detailType, String refId, String pageName) {
    if (AppConfig2.getInstance() != null) {
      Map<String, String> innerAttrs = new HashMap<>();

      addUserIdentity(innerAttrs);
      innerAttrs.put("device_id", DeviceUtils.getAndroidId(cxt));
      innerAttrs.put("Dadevice_id", AppConfig2.getInstance().getDeviceId());
      innerAttrs.put("type", String.valueOf(detailType));
      innerAttrs.put("id", refId);
      innerAttrs.put("page", pageName);
      Logger.wtf("PlayTime", "playTime:" + playTime / 1000 + " " + mapToString(innerAttrs));

      // The cast applies before the division, and the result is whole seconds with the remainder
      // dropped, so 5500 ms is reported as 5.
      AppConfig2.getInstance().trackTimedEvent("PlayTime", (int)playTime / 1000, "Time", null, innerAttrs);
      tracker.logPageEvent("PlayTime", String.valueOf((int) playTime / 1000), innerAttrs);
    }
  }

  public static void trackPageRefresh(String pageName, String type) {
    if (AppConfig2.getInstance() != null) {
      // The refresh type is passed as the ref id, so it lands in the click map under that
      // parameter; the secondary tracker gets it as a plain event value.
      trackClickEvent("Page_Refresh", pageName, 0, null, null, type, null);
      tracker.logEvent("Page_Refresh", type);
    }
  }

  public static void trackClickWithTag(String tag, String eventName, Map<String, String> params) {
    // Params are sent exactly as given, possibly null, with no identity or device keys. Any
    // RuntimeException from the clients becomes a warning log instead of reaching the caller.
    try {
      if (AppConfig2.getInstance() != null) {
        AppConfig2.getInstance().trackEvent(eventName, "Click", null, params);
        tracker.logPage(eventName, params);
        if (tag == null) {
          tag = "DaTracker";
        }
        Logger.info(tag, "eventId:" + eventName + ",attrs:" + AnalyticsTracker.mapToString(params));
      }
    } catch (RuntimeException e) {
      Logger.warnMessage("DaTracker(with eventId:" + eventName + ") has got an error, pls check!");
    }
  }

  public static void trackDebug(String eventName, Map<String, String> params) {
    if (TextUtils.isEmpty(eventName)) {
      return;
    }
    // Debug event names always carry a leading underscore, so "crash" becomes "_crash", while
    // "_crash" is kept as is.
    if (!eventName.startsWith("_")) {
      eventName = String.format("%s%s", "_", eventName);
    }

    Map<String, String> map = new HashMap<>();
    AccountManager am = AndroidApplication.me.accountManager;
    // uid is an empty string when the application has no account manager. Caller params are merged
    // last and can replace uid or any of the device keys.
    map.put("uid", am == null ? "" : am.getUserId());
    map.put("device_id", DeviceUtils.getAndroidId(AndroidApplication.me));
    map.put("Dadevice_id", AppConfig2.getInstance().getDeviceId());
    map.put("osVersion", String.valueOf(android.os.Build.VERSION.SDK_INT));
    if (params != null && !params.isEmpty()) {
      map.putAll(params);
    }

    AppConfig2.getInstance().trackEvent(eventName, "Debug", null, map);
    // The secondary tracker gets only the caller's params, not the merged map sent above.
    tracker.logError(eventName, params);
  }

  public static void trackDebugWithAttrs(String eventName, Map<String, String> params) {
    trackClickWithTag(null, eventName, params);
  }

  public static void trackDebugEvent(String eventName) {
    trackClickWithTag(null, eventName, null);
  }

  public static String mapToString(Map map) {
    String res = "";
    // A null or empty map gives an empty string.
    if (map == null || map.isEmpty()) {
      return res;
    }

    StringBuffer sb = new StringBuffer();
    Iterator iter = map.entrySet().iterator();
    while (iter.hasNext()) {
      Map.Entry entry = (Map.Entry) iter.next();
      Object key = entry.getKey();
      Object val = entry.getValue();
      // Entries are written as key:value and joined with "^", with null values written as empty
      // text. For example {a=1, b=null} gives "a:1^b:", in the map's iteration order.
      sb.append(key.toString()).append(":").append((val == null ? "" : val.toString())).append(iter.hasNext() ? "^" : "");
    }
    res = sb.toString();

    return res;
  }

  public static Map<String, String> buildMap(String... args) {
    Map<String, String> map = new HashMap<>();
    for (int i = 0; i < args.length; i++) {
      // The loop reads arguments in key-value pairs, and a trailing key with no value is dropped.
      // ("a","1","b") gives {a=1}, and a repeated key keeps its last value.
      String key = args[i++];
      if (i < args.length) {
        map.put(key, args[i]);
      } else {
        break;
      }
    }
    return map;
  }

  public static String toJson(String... ids) {
    String json = null;
    // A null argument returns null rather than a JSON string.
    if (ids != null) {
      json = new com.google.gson.GsonBuilder().create().toJson(ids);
    }
    return json;
  }

  /**
   * A non-empty page id from a BaseTrackingFragment returned by fragment.getParentFragment() wins. Otherwise the
   * id comes from a BaseActivity returned by fragment.getContext(). Otherwise the result is null.
   */
  public static String getPageId(Fragment fragment) {
    String pid = null;
    Fragment parentFragment = fragment.getParentFragment();
    if (parentFragment != null && (parentFragment instanceof BaseTrackingFragment)) {
      pid = ((BaseTrackingFragment) parentFragment).getPageId();
      if (!TextUtils.isEmpty(pid)) {
        return pid;
      }
    }
    Context host = fragment.getContext();
    if (host instanceof BaseActivity) {
      pid = ((BaseActivity) host).getPageId();
    } else {
      pid = null;
    }
    return pid;
  }

  private static void addUserIdentity(Map<String, String> params) {
    if (account == null || params == null) {
      return;
    }
    // The id is stored under "user_id" when shouldRefresh() is true and under "visitor_id"
    // otherwise. Nothing is added when there is no account or no map.
    String key = account.shouldRefresh() ? "user_id" : "visitor_id";
    params.put(key, account.getUserId());
  }
}
