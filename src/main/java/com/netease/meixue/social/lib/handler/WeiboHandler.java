/*
 * Connects the app to the Weibo SDK for OAuth login and message sharing, reporting results to
 * ShareAuthCallback and ShareResultCallback. The constructor checks that the SDK is initialised
 * and installs it with the "weibo" config key when it is not. login builds an SsoHandler bound to
 * the calling activity, and onActivityResult must forward the activity result to it. share builds
 * a WbShareHandler the same way, and handleIntent must pass the returned intent to it so the
 * WbShareCallback methods here can notify and clear the collected callbacks. Both SDK handler
 * objects are dropped when their flow ends and are rebuilt on the next call.
 */
package com.netease.meixue.social.lib.handler;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.netease.meixue.social.lib.ShareManager;
import com.netease.meixue.social.lib.callback.ShareAuthCallback;
import com.netease.meixue.social.lib.callback.ShareResultCallback;
import com.netease.meixue.social.lib.data.ImageMediaData;
import com.netease.meixue.social.lib.data.ShareMediaData;
import com.netease.meixue.social.lib.data.VideoMediaData;
import com.netease.meixue.social.lib.data.WebPageMediaData;
import com.sina.weibo.sdk.api.ImageObject;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.auth.AuthInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 微博分享处理
 */

public class WeiboHandler implements ShareHandler, com.sina.weibo.sdk.share.WbShareCallback {

    private List<ShareResultCallback> shareCallbacks = new ArrayList<>();
    /**
     * Set once the SDK is confirmed initialised or installed. It stays false only when the SDK was
     * not initialised and the config key is empty.
     */
    private boolean sdkReady;

    private com.sina.weibo.sdk.share.WbShareHandler shareApi;
    private com.sina.weibo.sdk.auth.sso.SsoHandler ssoHandler;

    /**
     * Passed as the last AuthInfo argument when the SDK is installed. It is static and mutable, so
     * it takes effect only if changed before that install.
     */
    public static String followOfficialKey = "follow_app_official_microblog";
    private ShareAuthCallback loginCallback;


    public WeiboHandler(Context context) {
        initSdk(context);
    }

    @Override
    public void login(final Activity activity, final ShareAuthCallback callback) {
        // A new SsoHandler is built for each login while the activity is alive. With a finishing
        // activity, the previous handler is kept, and after clearLogin that is null.
        ensureSsoHandler(activity);

        // Without a ready SDK or a handler, login returns here and the callback is never called.
        if (!sdkReady || ssoHandler == null) {
            return;
        }

        ssoHandler.authorize(new com.sina.weibo.sdk.auth.WbAuthListener() {
            @Override
            public void onSuccess(com.sina.weibo.sdk.auth.Oauth2AccessToken token) {
                // The token is persisted before its validity is checked.
                com.sina.weibo.sdk.auth.AccessTokenKeeper.writeAccessToken(activity, token);
                if (token.isSessionValid()) {
                    Map<String, String> data = new HashMap<>();
                    data.put("uid", token.getUid());
                    data.put("access_token", token.getToken());
                    data.put("refresh_token", token.getRefreshToken());
                    // The expiry time is sent as a decimal string.
                    data.put("expire_time", token.getExpiresTime() + "");
                    callback.onComplete("weibo", data);
                } else {
                    callback.onError("weibo", "errmsg=accessToken is not SessionValid");
                }
                // clearLogin drops ssoHandler, so later onActivityResult calls no longer reach it.
                clearLogin();
            }

            @Override
            public void cancel() {
                if (callback != null) {
                    callback.onCancel("weibo");
                    clearLogin();
                }
            }

            @Override
            public void onFailure(com.sina.weibo.sdk.auth.WbConnectErrorMessage exception) {
                if (callback != null) {
                    callback.onError("weibo", exception.getErrorMessage());
                    clearLogin();
                }
            }
        });
    }

    @Override
    public void share(Activity activity, int type, ShareMediaData data,
                      List<ShareResultCallback> callbacks) {
        // Callbacks accumulate across calls. addShareCallback skips nulls and duplicates.
        if (callbacks != null && !callbacks.isEmpty()) {
            for (ShareResultCallback callback : callbacks) {
                addShareCallback(callback);
            }
        }

        // The last argument is true here, while WechatHandler passes false.
        if (ShareHelper.handleNoData(
                activity, type, "weibo", data, shareCallbacks, true)) {
            return;
        }

        // The share handler is created once per share session and reused until clearShareCallbacks
        // drops it.
        ensureShareApi(activity);

        if (!sdkReady || shareApi == null) {
            return;
        }
        com.sina.weibo.sdk.api.WeiboMultiMessage message = new com.sina.weibo.sdk.api.WeiboMultiMessage();

        // A text object is added when either the title or the summary is non-empty. The missing
        // one becomes an empty string.
        if (!TextUtils.isEmpty(data.title) || !TextUtils.isEmpty(data.summary)) {
            TextObject textObject = new TextObject();
            textObject.title = data.title == null ? "" : data.title;
            textObject.text = data.summary == null ? "" : data.summary;
            message.textObject = textObject;
        }

        // Only image data adds a media object, so video and web page shares carry just the text.
        if (data instanceof ImageMediaData) {
            // 单图模式
            ImageObject imageObject = new ImageObject();
            imageObject.imagePath = ((ImageMediaData) data).imagePath;
            message.imageObject = imageObject;
        } else if (data instanceof VideoMediaData) {

        } else if (data instanceof WebPageMediaData) {

        }

        // The outcome arrives later through handleIntent, which calls onWbShareSuccess,
        // onWbShareCancel or onWbShareFail.
        shareApi.shareMessage(message, false);
    }

    @Override
    public boolean isAppInstalled() {
        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Authorization results only reach the SDK while a login's SsoHandler is still held.
        if (ssoHandler != null) {
            ssoHandler.authorizeCallBack(requestCode, resultCode, data);
        }
    }

    @Override
    public void release() {
        clearShareCallbacks();
        clearLogin();
    }

    /**
     * checkInit throws when the SDK is not installed, and the catch block then installs it. It
     * returns false only when that install cannot happen because the key is empty.
     */
    private boolean initSdk(Context context) {
        try {
            com.sina.weibo.sdk.WbSdk.checkInit();
            sdkReady = true;
        } catch (Exception e) {
            // 微博SDK尚未初始化时，用配置的AppKey初始化
            ShareManager.ShareConfig config = ShareManager.getInstance(context).getShareConfig("weibo");
            String weiboAppKey = config == null ? "" : config.key;
            if (TextUtils.isEmpty(weiboAppKey)) {
                return false;
            }
            com.sina.weibo.sdk.WbSdk.install(context,
                    new AuthInfo(context, weiboAppKey,
                            "http://app.example/success/callback",
                            followOfficialKey));
            sdkReady = true;
        }
        return sdkReady;
    }

    /**
     * Does nothing when shareApi is null, for example after a share result or release.
     */
    public void handleIntent(Intent intent, com.sina.weibo.sdk.share.WbShareCallback callback) {
        if (shareApi != null) {
            shareApi.doResultIntent(intent, callback);
        }
    }

    private void ensureShareApi(Activity activity) {
        if (activity != null && !activity.isFinishing() && shareApi == null) {
            shareApi = new com.sina.weibo.sdk.share.WbShareHandler(activity);
            shareApi.registerApp();
        }
    }

    private void ensureSsoHandler(Activity activity) {
        if (activity != null && !activity.isFinishing()) {
            ssoHandler = new com.sina.weibo.sdk.auth.sso.SsoHandler(activity);
        }
    }

    private void clearLogin() {
        if (loginCallback != null) {
            loginCallback = null;
        }

        ssoHandler = null;
    }

    public void addShareCallback(ShareResultCallback callback) {
        if (!shareCallbacks.contains(callback) && callback != null) {
            shareCallbacks.add(callback);
        }
    }

    /**
     * Also drops shareApi, so the next share binds a fresh handler to its own activity.
     */
    public void clearShareCallbacks() {
        shareCallbacks.clear();
        shareApi = null;
    }

    @Override
    public void onWbShareSuccess() {
        if (shareCallbacks != null && !shareCallbacks.isEmpty()) {
            for (ShareResultCallback callback : shareCallbacks) {
                if (callback != null) {
                    // Results always report share type 6, whatever type was passed to share.
                    callback.onComplete(null, "weibo", 6);
                }
            }
        }
        clearShareCallbacks();
    }

    @Override
    public void onWbShareCancel() {
        if (shareCallbacks != null && !shareCallbacks.isEmpty()) {
            for (ShareResultCallback callback : shareCallbacks) {
                if (callback != null) {
                    callback.onCancel(null, "weibo", 6);
                }
            }
        }
        clearShareCallbacks();
    }

    @Override
    public void onWbShareFail() {
        if (shareCallbacks != null && !shareCallbacks.isEmpty()) {
            for (ShareResultCallback callback : shareCallbacks) {
                if (callback != null) {
                    // Failure reports a fixed message rather than an SDK error string.
                    callback.onError(null, "weibo", 6, "微博分享失败");
                }
            }
        }
        clearShareCallbacks();
    }
}
