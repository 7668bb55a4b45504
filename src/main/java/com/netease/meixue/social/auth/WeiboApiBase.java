package com.netease.meixue.social.auth;

import android.content.Context;
import android.text.TextUtils;

import com.sina.weibo.sdk.auth.c_2;
import com.sina.weibo.sdk.b.d_2;
import com.sina.weibo.sdk.net.a_2;
import com.sina.weibo.sdk.net.e_2;
import com.sina.weibo.sdk.net.f_2;

/**
 * Base for Weibo API requests, which subclasses issue through executeRequest.
 */
public abstract class WeiboApiBase {
    private static final String TAG = WeiboApiBase.class.getName();
    protected Context context;
    protected String appKey;
    protected c_2 AuthInfo;

    public WeiboApiBase(Context context, String appKey, c_2 AuthInfo) {
        this.context = context;
        this.appKey = appKey;
        this.AuthInfo = AuthInfo;
    }

    /**
     * A missing argument is logged and the request is dropped, so the listener never hears back.
     * Otherwise params gains an access_token entry.
     */
    protected void executeRequest(String url, f_2 params, String httpMethod, e_2 listener) {
        if (AuthInfo == null || TextUtils.isEmpty(url) || params == null || TextUtils.isEmpty(httpMethod) || listener == null) {
            d_2.c(TAG, "Argument error!");
            return;
        }
        params.a("access_token", AuthInfo.c());
        a_2 asyncWeiboRunner = new a_2(context);
        asyncWeiboRunner.a(url, params, httpMethod, listener);
    }
}
