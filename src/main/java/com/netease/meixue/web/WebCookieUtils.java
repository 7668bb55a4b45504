/*
 * Writes and clears cookies in the shared Android CookieManager used by WebViews, and builds the
 * app's User-Agent. setCookie and clearCookies choose their persistence calls by SDK level.
 * syncCookies writes BEAUTY_U and BEAUTY_INFO for a page's host when the account manager's
 * shouldRefresh() is true. BEAUTY_INFO takes its value from getUserInfoEncoded.
 */
package com.netease.meixue.web;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebView;

import com.netease.meixue.AndroidApplication;
import com.netease.meixue.data.model.User;
import com.netease.meixue.utils.DeviceUtils;
import com.netease.meixue.utils.NetworkUtils;

import okhttp3.Cookie;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class WebCookieUtils {
    //cookie management

    public static void setCookie(Context context, String domain, String url, String name, String value) {

        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        // Only domain, name and value end up in the cookie; for example, BEAUTY_U with value abc
        // on mei.163.com becomes "BEAUTY_U=abc ; Domain=mei.163.com".
        cookieManager.setCookie(domain, name + "=" + value + " ; Domain=" + domain);
        // From API 22, flush() persists the store. Older versions need a CookieSyncManager created
        // before sync() can be called.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            cookieManager.flush();
        } else {
            CookieSyncManager.createInstance(context);
            CookieSyncManager.getInstance().sync();
        }
    }

    /**
     * Removes every cookie in the WebView store, not only the app's. On API 22+, removal runs with
     * no callback before the flush.
     */
    public static void clearCookies(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            CookieManager.getInstance().removeAllCookies(null);
            CookieManager.getInstance().flush();
        } else {
            CookieSyncManager cookieSyncMngr =
                    CookieSyncManager.createInstance(context);
            cookieSyncMngr.startSync();
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.removeAllCookie();
            cookieManager.removeSessionCookie();
            cookieSyncMngr.stopSync();
            cookieSyncMngr.sync();
        }
    }

    public static void syncCookies(WebView webView, Uri uri) {
        // Nothing is written when accountManager is null or shouldRefresh() is false; uri must be
        // non-null because its host is read.
        if (AndroidApplication.me.accountManager != null && AndroidApplication.me.accountManager.shouldRefresh()) {
            //首先设置BEAUTY_U的值
            okhttp3.Cookie beautyUCookie = AndroidApplication.me.accountManager.getCookie("BEAUTY_U");
            if (beautyUCookie != null) {
                WebCookieUtils.setCookie(webView.getContext(), uri.getHost(), uri.toString(), "BEAUTY_U", beautyUCookie.value());
            }

            //再设置BEAUTY_INFO的值
            if (AndroidApplication.me.accountManager.shouldRefresh()) {
                WebCookieUtils.setCookie(webView.getContext(), uri.getHost(), uri.toString(), "BEAUTY_INFO", getUserInfoEncoded());
            }

        }
    }

    /**
     * 生成附带应用信息的User Agent
     */
    public static String buildUserAgent(WebView webView) {
        // The app part reads, for example, "NEMeixue/1.2 (Pixel; Android 28) NetType/wifi".
        StringBuilder appUA = new StringBuilder();
        appUA.append("NEMeixue")
             .append("/")
             .append(DeviceUtils.getVersionName(webView.getContext()))
             .append(" (")
             .append(Build.MODEL)
             .append("; ")
             .append("Android")
             .append(" ")
             .append(Build.VERSION.SDK_INT)
             .append(")")
             .append(" NetType/")
             .append(NetworkUtils.getDetailedNetworkType(webView.getContext()));


        String ua = null;
        ua = webView.getSettings().getUserAgentString();
        // The app part follows the WebView's default string after a space; 60 is only the
        // builder's starting capacity.
        if (!TextUtils.isEmpty(ua)) {
            ua = new StringBuilder(60).append(ua).append(" ").append(appUA.toString()).toString();
        } else {
            ua = appUA.toString();
        }
        return ua;
    }

    /**
     * Joins id, name, age and skin type name with "|" and URL-encodes the result. For example, 12,
     * Ann, 25, oily gives "12%7CAnn%7C25%7Coily". A null name becomes "null" through string
     * concatenation, and a null user yields "".
     */
    public static String getUserInfoEncoded() {
        User user = AndroidApplication.me.accountManager.getCurrentUser();
        String userInfo = "";
        if (user != null) {
            String skinType = "";
            if (user.skinType != null) {
                skinType = user.skinType.name;
            }
            userInfo = user.id + "|" + user.name + "|" + user.age + "|" + skinType;
            try {
                userInfo = URLEncoder.encode(userInfo, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        return userInfo;
    }
}
