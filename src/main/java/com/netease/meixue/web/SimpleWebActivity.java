/*
 * Hosts a BridgeWebView that loads the URL from its intent and registers named bridge handlers,
 * keeping them in a map so native callbacks can be routed back by name. The activity acts as host
 * for the handlers: they turn pull-to-refresh on or off, show or hide the loading dialog, set the
 * resume listener and choose whether back goes to the page. Activity results reach their handler
 * through the helper's pending-results map, which is saved with the instance state and restored
 * after the handlers are registered. On destroy, handlers are released before the helper is reset
 * and the web view destroyed.
 */
package com.netease.meixue.web;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.github.ziv.lib.jsbridge.BridgeWebView;
import com.netease.meixue.R;
import com.netease.meixue.net.HeaderInterceptor;
import com.netease.meixue.utils.RxBus;
import com.netease.meixue.view.activity.BaseActivity;
import com.netease.meixue.web.handlers.AddressHandler;
import com.netease.meixue.web.handlers.BaseBridgeHandler;
import com.netease.meixue.web.handlers.DeferredCallHandler;
import com.netease.meixue.web.handlers.DeviceInfoHandler;
import com.netease.meixue.web.handlers.GetUserStatusHandler;
import com.netease.meixue.web.handlers.GoBackHandler;
import com.netease.meixue.web.handlers.LoginHandler;
import com.netease.meixue.web.handlers.OrderStatusHandler;
import com.netease.meixue.web.handlers.PayHandler;
import com.netease.meixue.web.handlers.PreviewImagesHandler;
import com.netease.meixue.web.handlers.PullRefreshHandler;
import com.netease.meixue.web.handlers.PushNotificationHandler;
import com.netease.meixue.web.handlers.RestoreStateHandler;
import com.netease.meixue.web.handlers.ResumeCallHandler;
import com.netease.meixue.web.handlers.ShareHandler;
import com.netease.meixue.web.handlers.ToastHandler;
import com.netease.meixue.web.handlers.TrackInfoHandler;
import com.netease.meixue.web.handlers.UserInfoHandler;

import java.io.Serializable;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.inject.Inject;

import butterknife.ButterKnife;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

/**
 * The in-app browser. The page talks to the app through the JS bridge handlers registered below
 * by name; in-page links go through AppWebViewClient, which opens native screens where it can.
 */
public class SimpleWebActivity extends BaseActivity implements JsBridgeHelper.JsBridgeHost {

    public static final String EXTRA_URL = "extra_url";
    public static final String EXTRA_TITLE = "extra_title";
    /**
     * Bundle key for the map from request code to handler name.
     */
    private static final String STATE_PENDING_RESULTS = "state_pending_results";

    WebView mWebView;

    @Inject
    RxBus rxBus;
    @Inject
    JsBridgeHelper jsBridgeHelper;
    @Inject
    HeaderInterceptor headerInterceptor;

    private BridgeWebView bridgeWebView;
    private PtrFrameLayout ptrFrameLayout;
    /**
     * Keyed by handler name; insertion order is kept, so handlers are released in the order they
     * were registered.
     */
    private final Map<String, BaseBridgeHandler> handlers = new LinkedHashMap<>();
    private ResumeCallHandler.OnResumeListener onResumeListener;
    /**
     * When true, back presses go to the page's deferred call handler instead of navigating.
     */
    private boolean pendingCallEnabled;

    public static Intent createIntent(Context context, String url, String title) {
        return createIntent(context, url, title, null);
    }

    public static Intent createIntent(Context context, String url, String title, String src) {
        Intent intent = new Intent(context, SimpleWebActivity.class);
        intent.putExtra(EXTRA_URL, url);
        intent.putExtra(EXTRA_TITLE, title);
        if (!TextUtils.isEmpty(src)) {
            // The source extra is written only when given, so a reader finds it absent rather than
            // empty.
            intent.putExtra(SRC_EXTRA_KEY, src);
        }
        return intent;
    }

    /**
     * Takes the title before the URL, the reverse of createIntent.
     */
    public static Intent newIntent(Context context, String title, String url) {
        return createIntent(context, url, title, null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_simple_web);
        getApplicationComponent().inject(this);
        ButterKnife.bind(this);
        setIsToolbarVisible(true);
        setToolbarTitle(getIntent().getStringExtra(EXTRA_TITLE));

        // The cast requires the layout's web view to be a BridgeWebView.
        bridgeWebView = (BridgeWebView) mWebView;
        bridgeWebView.getSettings().setDomStorageEnabled(true);
        bridgeWebView.getSettings().setUserAgentString(WebCookieUtils.buildUserAgent(bridgeWebView));
        bridgeWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                // The page's own title shows only when the intent gave none, so a caller's title
                // wins.
                if (TextUtils.isEmpty(getIntent().getStringExtra(EXTRA_TITLE))) {
                    setToolbarTitle(title);
                }
            }
        });
        bridgeWebView.setWebViewClient(new AppWebViewClient());

        ptrFrameLayout = (PtrFrameLayout) findViewById(R.id.simple_web_ptr);
        // Pull-to-refresh stays off until the page turns it on through setRefreshing.
        ptrFrameLayout.setEnabled(false);
        ptrFrameLayout.setPtrHandler(new PtrDefaultHandler() {
            // The refresh is delegated to the handler registered as "pullRefresh", so that name
            // must stay registered.
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                ((PullRefreshHandler) handlers.get("pullRefresh")).callPendingUrl(frame);
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // A pull starts a refresh only when the page is scrolled to its top.
                return !bridgeWebView.canScrollVertically(-1);
            }
        });

        // The host is set before the handlers are built. Pending results are restored only after
        // registration, so a restored request code can find its handler by name.
        jsBridgeHelper.setHost(this);
        registerHandlers();
        if (savedInstanceState != null) {
            Serializable pending = savedInstanceState.getSerializable(STATE_PENDING_RESULTS);
            // The instanceof check guards the unchecked cast; any other value under the key is
            // ignored.
            if (pending instanceof Map) {
                jsBridgeHelper.restoreResults((Map<Integer, String>) pending);
            }
        }

        String url = getIntent().getStringExtra(EXTRA_URL);
        if (!TextUtils.isEmpty(url)) {
            // Cookies for the URL are synced before loading so the first request carries them.
            WebCookieUtils.syncCookies(bridgeWebView, Uri.parse(url));
            bridgeWebView.loadUrl(url);
        }
    }

    private void registerHandlers() {
        register(new AddressHandler("address", bridgeWebView, jsBridgeHelper));
        register(new DeferredCallHandler("deferredCall", bridgeWebView, jsBridgeHelper));
        register(new DeviceInfoHandler("deviceInfo", bridgeWebView, jsBridgeHelper));
        register(new GetUserStatusHandler("getUserStatus", bridgeWebView, jsBridgeHelper));
        register(new GoBackHandler("goBack", bridgeWebView, jsBridgeHelper));
        register(new LoginHandler("login", bridgeWebView, jsBridgeHelper));
        register(new OrderStatusHandler("orderStatus", bridgeWebView, jsBridgeHelper));
        register(new PayHandler("pay", bridgeWebView, jsBridgeHelper));
        register(new PreviewImagesHandler("previewImages", bridgeWebView, jsBridgeHelper));
        register(new PullRefreshHandler("pullRefresh", bridgeWebView, jsBridgeHelper));
        register(new PushNotificationHandler("pushNotification", bridgeWebView, jsBridgeHelper));
        register(new RestoreStateHandler("restoreState", bridgeWebView, jsBridgeHelper));
        register(new ResumeCallHandler("resumeCall", bridgeWebView, jsBridgeHelper));
        register(new ShareHandler("share", bridgeWebView, jsBridgeHelper));
        register(new ToastHandler("toast", bridgeWebView, jsBridgeHelper));
        register(new TrackInfoHandler("trackInfo", bridgeWebView, jsBridgeHelper));
        register(new UserInfoHandler("userInfo", bridgeWebView, jsBridgeHelper));
    }

    private void register(BaseBridgeHandler handler) {
        // A second handler with the same name would replace the first one in the map.
        handlers.put(handler.getHandlerName(), handler);
        bridgeWebView.registerHandler(handler.getHandlerName(), handler);
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void setOnResumeListener(ResumeCallHandler.OnResumeListener listener) {
        this.onResumeListener = listener;
    }

    @Override
    public void setPendingCallEnabled(boolean enabled) {
        this.pendingCallEnabled = enabled;
    }

    @Override
    public void setRefreshing(boolean state) {
        // Turning pull-to-refresh off also ends a refresh that is still running.
        ptrFrameLayout.setEnabled(state);
        if (!state && ptrFrameLayout.isRefreshing()) {
            ptrFrameLayout.refreshComplete();
        }
    }

    @Override
    public void setLoading(boolean stateLoading) {
        if (stateLoading) {
            showLoadingDialog(false);
        } else {
            dismissLoadingDialog();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (onResumeListener != null) {
            // Lets a handler run page code each time the activity returns to the front.
            onResumeListener.onResume();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        String name = jsBridgeHelper.pendingResults.get(requestCode);
        if (name != null) {
            // The entry is removed before dispatch, so each request code is delivered at most
            // once.
            jsBridgeHelper.removeResult(requestCode);
            BaseBridgeHandler handler = handlers.get(name);
            if (handler != null) {
                handler.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    /** While the page asked for it, back calls the page's deferred handler instead of leaving. */
    @Override
    public void onBackPressed() {
        if (pendingCallEnabled) {
            ((DeferredCallHandler) handlers.get("deferredCall")).callPendingUrl();
        } else if (bridgeWebView != null && bridgeWebView.canGoBack()) {
            bridgeWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Copied into a HashMap so the bundle gets a Serializable snapshot of the pending results.
        outState.putSerializable(STATE_PENDING_RESULTS, new HashMap<>(jsBridgeHelper.pendingResults));
    }

    @Override
    protected void onDestroy() {
        // Teardown order is handlers first, then the helper, then the web view, and super last.
        for (BaseBridgeHandler handler : handlers.values()) {
            handler.release();
        }
        handlers.clear();
        if (jsBridgeHelper != null) {
            jsBridgeHelper.reset();
        }
        if (bridgeWebView != null) {
            bridgeWebView.destroy();
        }
        super.onDestroy();
    }
}
