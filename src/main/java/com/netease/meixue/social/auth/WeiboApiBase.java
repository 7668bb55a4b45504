/*
 * Base for Weibo API callers: subclasses hold a context, an app key and an OAuth token, and send
 * calls through executeRequest. executeRequest checks its arguments, adds the token as the
 * access_token parameter and hands the request to the SDK's asynchronous runner. Results reach the
 * caller only through the listener.
 */
package com.netease.meixue.social.auth;

import android.content.Context;
import android.text.TextUtils;

import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.utils.LogUtil;
import com.sina.weibo.sdk.net.AsyncWeiboRunner;
import com.sina.weibo.sdk.net.RequestListener;
import com.sina.weibo.sdk.net.WeiboParameters;

public abstract class WeiboApiBase {
    private static final String TAG = WeiboApiBase.class.getName();
    protected Context context;
    protected String appKey;
    protected Oauth2AccessToken AuthInfo;

    public WeiboApiBase(Context context, String appKey, Oauth2AccessToken AuthInfo) {
        this.context = context;
        this.appKey = appKey;
        this.AuthInfo = AuthInfo;
    }

    protected void executeRequest(String url, WeiboParameters params, String httpMethod, RequestListener listener) {
        // If any argument is missing, the method only logs and returns, so the listener is never
        // called.
        if (AuthInfo == null || TextUtils.isEmpty(url) || params == null || TextUtils.isEmpty(httpMethod) || listener == null) {
            LogUtil.e(TAG, "Argument error!");
            return;
        }
        params.put("access_token", AuthInfo.getToken());
        // A new runner is built for each request, using the context stored at construction.
        AsyncWeiboRunner asyncWeiboRunner = new AsyncWeiboRunner(context);
        asyncWeiboRunner.requestAsync(url, params, httpMethod, listener);
    }
}
