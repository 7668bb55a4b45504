/*
 * Resolves deep-link strings to screens and to external apps. open first hands shop links to an
 * external app where it can, rewrites kaola.com links with a tracking code, and sends web or
 * listed shop links straight to the web view. Any other link is looked up in the rule table. Rules
 * and handlers live in two static collections filled by register, so registration must happen
 * before lookup, and matching follows registration order. init also installs activity tracking,
 * which PushRoute.open uses to find a top activity.
 */
package com.netease.meixue.push;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.baichuan.android.trade.AlibcTrade;
import com.alibaba.baichuan.android.trade.callback.AlibcTradeCallback;
import com.alibaba.baichuan.android.trade.model.AlibcShowParams;
import com.alibaba.baichuan.android.trade.model.OpenType;
import com.alibaba.baichuan.android.trade.page.AlibcPage;
import com.alibaba.baichuan.trade.biz.context.AlibcTradeResult;
import com.netease.meixue.AndroidApplication;
import com.netease.meixue.BaseApplication;
import com.netease.meixue.handler.ActivityNavigator;
import com.netease.meixue.utils.DeviceUtils;
import com.netease.meixue.utils.StringUtils2;
import com.netease.meixue.view.activity.MyMessagesActivity;

import java.net.MalformedURLException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PushRouter {

    /**
     * findRoute checks these in insertion order. The first rule whose scheme, host and path match,
     * and whose key has a handler, wins.
     */
    private static List<RouteRule> routeRules = new ArrayList<>(50);

    /**
     * Handlers keyed by rule key. Each is one shared instance that is changed with the link data
     * on every match.
     */
    private static Map<String, PushRoute> routeHandlers = new HashMap<>(50);

    private PushRouter() {
    }

    /**
     * Installs the listener that feeds the tracker. Routes opened from a non-Activity context rely
     * on it to find the top activity.
     */
    public static void init(Application app, InitCallback callback) {
        app.registerActivityLifecycleCallbacks(new LifecycleListener());

        callback.onInitialized();
    }

    /**
     * A handler without a target gets the rule key as its target. A second rule with the same key
     * keeps both rules, but both map to the newer handler.
     */
    static void register(RouteRule rule, PushRoute handler) {
        routeRules.add(rule);
        if (TextUtils.isEmpty(handler.target)) {
            handler.setTarget(rule.key);
        }
        routeHandlers.put(rule.key, handler);
    }

    public static void open(Object o, String deepLink) {
        // Nothing opens when no Context can be derived from the object.
        Context context = ActivityNavigator.resolveContext(o);
        if (context != null) {
            open(context, deepLink);
        }
    }

    public static void open(Context context, String deepLink) {
        open(context, deepLink, false);
    }

    public static void open(Context context, String deepLink, boolean preferWeb) {
        open(context, deepLink, preferWeb, false);
    }

    public static void open(Context context, String deepLink, boolean preferWeb, boolean fromKaolaTab) {
        if (TextUtils.isEmpty(deepLink)) {
            return;
        }

        // 是否是其他app
        if (openNativeApp(context, deepLink)) {
            return;
        }

        Uri uri = Uri.parse(deepLink);
        // 替换为原来的唯一标识
        if (uri != null && uri.getHost() != null && uri.getHost().contains("kaola.com")) {
            // The user id stays null when there is no account manager.
            String id = null;
            if (AndroidApplication.me.accountManager != null) {
                id = AndroidApplication.me.accountManager.getUserId();
            }
            Uri.Builder builder = new Uri.Builder()
                    .scheme(uri.getScheme())
                    .authority(uri.getAuthority())
                    .path(uri.getPath())
                    .fragment(uri.getFragment());
            boolean hasTrackingCode = false;
            // Rebuilds the query name by name, so trackingCode keeps its position. Repeated names
            // appear once and keep only their first value.
            for (String key : uri.getQueryParameterNames()) {
                if (key.equals("trackingCode")) {
                    builder.appendQueryParameter(key, id);
                    hasTrackingCode = true;
                } else {
                    builder.appendQueryParameter(key, uri.getQueryParameter(key));
                }
            }
            if (!hasTrackingCode) {
                builder.appendQueryParameter("trackingCode", id);
            }

            deepLink = builder.build().toString();
        }

        // preferWeb等于true直接用web方式打开
        if (preferWeb) {
            new ActivityNavigator().openUrl(context, deepLink);
            return;
        } else if (deepLink.startsWith("http://") || deepLink.startsWith("https://")) {
            // http/https协议，尝试找固定的h5链接
            if (deepLink.contains("taobao.com")
                    || deepLink.contains("tmall.com")
                    || deepLink.contains("kaola.com")
                    || deepLink.contains("sephora.cn")
                    || deepLink.contains("amazon.")) {
                new ActivityNavigator().openUrl(context, deepLink);
                return;
            }
        }

        // The route is a shared handler, so the flag set here stays on it for later opens through
        // openRoute.
        PushRoute route = findRoute(deepLink);
        if (route != null) {
            route.setFromExternal(fromKaolaTab);
        }
        openRoute(context, route);
    }

    /**
     * A null route falls back to AppLinkRoutes.DUMMY_ROUTE.
     */
    public static void openRoute(Context context, PushRoute route) {
        if (route != null) {
            route.open(context);
        } else {
            AppLinkRoutes.DUMMY_ROUTE.open(context);
        }
    }

    /**
     * Returns true when the link is taken by an external shop app and open must stop. java.net.URL
     * rejects unknown schemes such as the app's own, so those links get a null host and return
     * false.
     */
    private static boolean openNativeApp(Context context, String deepLink) {
        String host = null;
        try {
            host = new URL(deepLink).getHost();
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }

        // 我美直接打开淘宝SDK框架，如果不支持用系统框架打开
        if (AndroidApplication.isAlibcAvailable && host != null && (host.contains("taobao") || host.contains("tmall"))) {
            if (context instanceof Activity) {
                Activity activity = (Activity) context;
                AlibcShowParams showParams = new AlibcShowParams(OpenType.Native, false);

                // Uses the tmall client when its package is installed, otherwise the taobao
                // client.
                if (DeviceUtils.isPackageInstalled("com.tmall.wireless")) {
                    showParams.setClientType("tmall");
                } else {
                    showParams.setClientType("taobao");
                }

                AlibcTradeCallback callback = new AlibcTradeCallback() {
                    @Override
                    public void onTradeSuccess(AlibcTradeResult alibcTradeResult) {
                        // do nothing
                    }

                    @Override
                    public void onFailure(int i, String s) {
                        // do nothing
                    }
                };
                AlibcPage page = new AlibcPage(deepLink);
                AlibcTrade.show(activity, page, showParams, BaseApplication.getAlibcTaokeParams(), null, callback);
            }
            return true;
        } else if (host != null && host.contains("amazon.cn")
                && (DeviceUtils.isPackageInstalled("com.amazon.mShop.android.shopping")
                        || DeviceUtils.isPackageInstalled("cn.amazon.mShop.android"))) {
            // 亚马逊直接用系统方式调起，但是要换一下协议代码
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(toAmazonSchemeUrl(deepLink)));
            context.startActivity(intent);
            return true;
        }

        return false;
    }

    private static String toAmazonSchemeUrl(String httpUrl) {
        if ((httpUrl != null) && httpUrl.contains("http://")) {
            httpUrl = httpUrl.replace("http://", "");
        } else if ((httpUrl != null) && httpUrl.contains("https://")) {
            httpUrl = httpUrl.replace("https://", "");
        }
        return "com.amazon.mobile.shopping.web://" + httpUrl;
    }

    public static void onReady() {

    }

    /**
     * The link is URL-decoded first so encoded links still match rules. A decode failure returns
     * null.
     */
    public static PushRoute findRoute(String deepLink) {
        if (TextUtils.isEmpty(deepLink)) {
            return null;
        }

        try {
            deepLink = URLDecoder.decode(deepLink, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

        Uri uri = Uri.parse(deepLink);
        for (RouteRule rule : routeRules) {
            // An empty scheme or host on the rule acts as a wildcard. The scheme defaults to
            // nemeixue in RouteRule.
            if (!matchesOrEmpty(rule.scheme, uri.getScheme()) || !matchesOrEmpty(rule.host, uri.getHost())) {
                continue;
            }
            List<String> pathParams = null;
            // A pathPattern takes precedence over path. It uses find, so it can match anywhere in
            // the path. Each group becomes a path param, and empty or unmatched groups are
            // skipped, which shifts later params down. For example, pattern "/product/(\d+)" on
            // "/product/42" gives ["42"].
            if (!TextUtils.isEmpty(rule.pathPattern)) {
                Matcher matcher = matcher(uri.getPath() == null ? "" : uri.getPath(), rule.pathPattern);
                if (matcher != null && matcher.find()) {
                    int count = matcher.groupCount();
                    pathParams = new ArrayList<>(count);
                    for (int i = 0; i < count; i++) {
                        try {
                            String param = matcher.group(i + 1);
                            if (StringUtils2.isNotEmpty(param)) {
                                pathParams.add(param);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    continue;
                }
            } else if (!matchesOrEmpty(rule.path, uri.getPath())) {
                continue;
            }

            Map<String, String> queryParams = null;
            // queryMap maps a URI query name to the key used in the route's map, and a missing
            // parameter is stored as an empty string. For example, addQueryParam("id",
            // "productId") with "?id=7" gives {productId=7}.
            if (!rule.queryMap.isEmpty()) {
                queryParams = new HashMap<>(rule.queryMap.size());
                for (Map.Entry<String, String> entry : rule.queryMap.entrySet()) {
                    String value = uri.getQueryParameter(entry.getKey());
                    queryParams.put(entry.getValue(), value == null ? "" : value);
                }
            }

            // A rule with no handler is skipped, and the search goes on with later rules.
            PushRoute route = routeHandlers.get(rule.key);
            if (route != null) {
                // The path and query params are stored as null when the rule defines none, which
                // replaces values left from an earlier match.
                route.setUrl(deepLink).setPathParams(pathParams).setQueryParams(queryParams);
                return route;
            }
        }

        // Unmatched links outside the nemeixue scheme open in a web route. Unmatched nemeixue
        // links return null, so the caller uses its fallback.
        if (!deepLink.startsWith("nemeixue://")) {
            return new PushRoute.WebPushRoute(deepLink);
        } else {
            return null;
        }
    }

    /**
     * Maps a numeric message type to a MyMessagesActivity tab. Types 0 and 1 keep their index,
     * while 2 and 3 swap, so type 2 opens tab 3. Any other number or non-numeric text gives null.
     * setFlags replaces any other flags with NEW_TASK, so the intent can start from a non-Activity
     * context.
     */
    static Intent messageIntent(Context context, String type) {
        if (TextUtils.isEmpty(type)) {
            return null;
        }
        Intent intent = null;
        try {
            int intType = Integer.parseInt(type);
            switch (intType) {
                case 0:
                    intent = MyMessagesActivity.createIntent(context, 0);
                    break;
                case 1:
                    intent = MyMessagesActivity.createIntent(context, 1);
                    break;
                case 2:
                    intent = MyMessagesActivity.createIntent(context, 3);
                    break;
                case 3:
                    intent = MyMessagesActivity.createIntent(context, 2);
                    break;
            }
            if (intent != null) {
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                return intent;
            } else {
                return null;
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * An empty rule value matches anything. Otherwise both strings must be equal, and two nulls
     * count as equal.
     */
    private static boolean matchesOrEmpty(String o1, String o2) {
        return TextUtils.equals(o1, o2) || TextUtils.isEmpty(o1);
    }

    /**
     * Compiles the pattern on every call. Null input yields null.
     */
    private static Matcher matcher(String string, String pattern) {
        return string == null ? null : Pattern.compile(pattern).matcher(string);
    }

    public static String appendQueryParam(String url, String key, String value) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        try {
            URI uri = new URI(url);
            String query = uri.getQuery();
            StringBuilder queryBuilder = new StringBuilder();
            if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
                queryBuilder.append(key).append("=").append(value);
            }
            if (queryBuilder.length() <= 0) {
                return url;
            }
            String newQuery;
            if (query == null) {
                newQuery = queryBuilder.toString();
            } else {
                newQuery = query + "&" + queryBuilder.toString();
            }

            return new URI(uri.getScheme(), uri.getAuthority(),
                    uri.getPath(), newQuery,
                    uri.getFragment()).toString();
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }
        return url;
    }

    /**
     * True only if the process named like the package has foreground importance. If several
     * processes match, the last one decides.
     */
    static boolean isAppForeground(Context context) {
        android.app.ActivityManager am = (android.app.ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null) {
            return false;
        }
        List<android.app.ActivityManager.RunningAppProcessInfo> appProcesses = am.getRunningAppProcesses();
        boolean isForeground = false;

        for (android.app.ActivityManager.RunningAppProcessInfo processInfo : appProcesses) {
            if (processInfo.processName.equals(context.getPackageName())) {
                isForeground = (processInfo.importance == android.app.ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND);
            }
        }
        return isForeground;
    }

    /**
     * Handles only creation and destruction, so ActivityTracker holds the activities created after
     * init until they are destroyed.
     */
    private static class LifecycleListener implements Application.ActivityLifecycleCallbacks {

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            ActivityTracker.getInstance().add(activity);
        }

        @Override
        public void onActivityStarted(Activity activity) {

        }

        @Override
        public void onActivityResumed(Activity activity) {

        }

        @Override
        public void onActivityPaused(Activity activity) {

        }

        @Override
        public void onActivityStopped(Activity activity) {

        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            ActivityTracker.getInstance().remove(activity);
        }
    }
}
