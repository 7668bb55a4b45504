/*
 * Decides for each WebView navigation whether the app takes it over or lets the page load.
 * shouldOverrideUrlLoading first tries handleLoginUrl. That method catches login links on the
 * app's own hosts and either loads the redirect target at once, or opens the native login screen
 * and waits on RxBus before loading it. Other URLs go to PushRouter, which can map them to a
 * native page that is opened with tracking. Anything left falls to the default WebViewClient
 * handling. Before a target loads, its BEAUTY_U cookie is written through WebCookieUtils.
 */
package com.netease.meixue.web;

import android.annotation.TargetApi;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.WebBackForwardList;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.netease.meixue.AndroidApplication;
import com.netease.meixue.content.ContentBase;
import com.netease.meixue.content.ContentImage;
import com.netease.meixue.push.PushRoute;
import com.netease.meixue.push.PushRouter;
import com.netease.meixue.tag.TrackBuilder;
import com.netease.meixue.utils.RxBus;
import com.netease.meixue.view.activity.BaseActivity;

import okhttp3.Cookie;

import rx.Subscription;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

public class AppWebViewClient extends WebViewClient {
    /**
     * Gets onNavigate after a route opens natively; while null, no notification is sent.
     */
    private NavigationCallback listener;
    /**
     * Only one login wait is kept, so a second login link replaces the first instead of stacking
     * listeners.
     */
    private Subscription loginSubscription = null;

    public void setListener(NavigationCallback l) {
        listener = l;
    }

    /**
     * On API 21+ the URL is routed into the String overload, so both entry points share one
     * decision path.
     */
    @Override
    @TargetApi(21)
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        boolean handled = false;
        if (request != null && request.getUrl() != null) {
            handled = shouldOverrideUrlLoading(view, request.getUrl().toString());
        } else {
            handled = super.shouldOverrideUrlLoading(view, request);
        }
        return handled;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        boolean handled = false;

        // Login links are checked before routes, so a login URL is never opened as a native page.
        if (handleLoginUrl(view, url)) {
            handled = true;
        } else {
            PushRoute route = PushRouter.findRoute(url);
            if (route != null && !(route instanceof PushRoute.WebPushRoute)) {
                //成功解析到页面,跳转到指定页面
                if (view.getContext() instanceof BaseActivity
                        && ((BaseActivity) view.getContext()).hasPageId()) {
                    String pageId = ((BaseActivity) view.getContext()).getPageId();
                    TrackBuilder.create()
                            .fromSource(pageId)
                            .setEventName("webview")
                            .putParam("url", url)
                            .send();
                    // Set on the route before open() so the opened page can see which page sent
                    // the user.
                    route.putExtra("srcLastPage", pageId);
                }
                if (route.open(view.getContext())) {
                    handled = true;
                    // History is reported only when the native open succeeds; a failed open falls
                    // through to the default handling below.
                    notifyHistoryState(view, url);
                }
            }
            if (!handled) {
                //按照系统处理方式进行处理
                handled = super.shouldOverrideUrlLoading(view, url);
            }
        }
        return handled;
    }

    /**
     * Returns true for any link whose host passes isAppHost and whose first path segment is
     * "login". Any exception, for example from a link with an empty path, is swallowed and yields
     * false.
     */
    private boolean handleLoginUrl(WebView view, String url) {
        boolean handled = false;
        if (!TextUtils.isEmpty(url) && view != null) {
            try {
                Uri uri = Uri.parse(url);
                if (uri != null && !TextUtils.isEmpty(uri.getHost()) && isAppHost(uri.getHost())
                        && uri.getPathSegments() != null && TextUtils.equals("login", uri.getPathSegments().get(0))) {
                   Map<String, String> queries =  parseQuery(uri);
                    // The target defaults to the page currently shown; a non-empty redirect query
                    // value replaces it.
                    String redirectUrl = view.getUrl();
                    if (queries != null && !TextUtils.isEmpty(queries.get("redirect"))) {
                        redirectUrl = queries.get("redirect");
                    }
                    // When shouldRefresh() is true no login screen is shown, and the target is
                    // loaded straight away with its cookie. An empty target leaves the page as it
                    // is, but the link still counts as handled.
                    if (AndroidApplication.me.accountManager.shouldRefresh()) {
                        if (!TextUtils.isEmpty(redirectUrl)) {
                            syncBeautyCookie(view, Uri.parse(redirectUrl));
                            view.loadUrl(redirectUrl);
                        }
                    } else {
                        final String target = redirectUrl;
                        if (loginSubscription != null) {
                            loginSubscription.unsubscribe();
                        }
                        loginSubscription = RxBus.getInstance().toObservable(ContentBase.class).subscribe(
                                new rx.functions.Action1<ContentBase>() {
                                    @Override
                                    public void call(ContentBase content) {
                                        // Unsubscribing on the first ContentBase event of any kind
                                        // makes the wait single-shot. Only a ContentImage event
                                        // with a non-empty target reloads, so other event types
                                        // end the wait without loading anything.
                                        if (loginSubscription != null) {
                                            loginSubscription.unsubscribe();
                                        }
                                        if (content instanceof ContentImage && !TextUtils.isEmpty(target)) {
                                            syncBeautyCookie(view, Uri.parse(target));
                                            view.loadUrl(target);
                                        }
                                    }
                                }
                        );
                        // The subscription already exists when login opens, so an event posted
                        // from the login flow can reach it.
                        AndroidApplication.me.getApplicationComponent().activityNavigator().openLogin(view.getContext(), null);
                    }

                    handled = true;

                }
            } catch (Throwable e) {
                // 无法处理的链接交给WebView
            }
        }
        return handled;
    }

    /**
     * Splits the query on "&" and each pair at its first "=", then URL-decodes both sides as UTF-8
     * into an insertion-ordered map. Pairs without "=" are skipped, and a repeated name keeps its
     * last value: "a=1&b&a=2" gives {a="2"}. Returns null rather than an empty map when there is
     * no query.
     */
    public static Map<String, String> parseQuery(Uri uri) throws UnsupportedEncodingException {
        Map<String, String> queries = new LinkedHashMap<String, String>();
        String queryString = uri.getQuery();
        if (!TextUtils.isEmpty(queryString)) {
            String[] splits = queryString.split("&");
            for (String split : splits) {
                int index = split.indexOf("=");
                if (index >= 0) {
                    String name = URLDecoder.decode(split.substring(0, index), "UTF-8");
                    String value = URLDecoder.decode(split.substring(index + 1), "UTF-8");
                    queries.put(name, value);
                }
            }
        } else {
            queries = null;
        }
        return queries;
    }

    /**
     * Matches the bare domain or any subdomain, ignoring case. Because of the leading dot,
     * xmei.163.com is rejected while m.mei.163.com passes.
     */
    private static boolean isAppHost(String host) {
        if (host == null) {
            return false;
        }
        String h = host.toLowerCase(Locale.US);
        return h.equals("mei.163.com") || h.endsWith(".mei.163.com");
    }

    /**
     * Only app hosts receive BEAUTY_U, and nothing is written when the account has no such cookie.
     */
    private void syncBeautyCookie(WebView view, Uri parse) {
        if (parse != null && isAppHost(parse.getHost())) {
            //设置BEAUTY_U的值
            Cookie beautyUCookie = AndroidApplication.me.accountManager.getCookie("BEAUTY_U");
            if (beautyUCookie != null) {
                WebCookieUtils.setCookie(view.getContext(), parse.getHost(), parse.toString(), "BEAUTY_U", beautyUCookie.value());
            }
        }
    }

    /**
     * firstUrl is true only when the back-forward list is empty; with no listener, the call does
     * nothing.
     */
    private void notifyHistoryState(WebView view, String url) {
        WebBackForwardList history = view.copyBackForwardList();
        if (history != null && listener != null) {
            if (history.getSize() <= 0) {
                listener.onNavigate(url, true);
            } else {
                listener.onNavigate(url, false);
            }
        }
    }

    public interface NavigationCallback {
        void onNavigate(String url, boolean firstUrl);
    }
}
