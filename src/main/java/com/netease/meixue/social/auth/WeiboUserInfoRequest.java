/*
 * Builds the parameters for one users/show call and passes them, with the GET method, to
 * executeRequest() of WeiboApiBase. The WeiboApiBase constructor receives the context, the app key
 * and the token.
 */
package com.netease.meixue.social.auth;

import android.content.Context;

import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.net.RequestListener;
import com.sina.weibo.sdk.net.WeiboParameters;

/**
 * Reads a Weibo user's public profile (users/show) with the signed-in account's token.
 */
public class WeiboUserInfoRequest extends WeiboApiBase {

    private static final String URL_USER_SHOW = "https://api.weibo.com/2/users/show.json";

    public WeiboUserInfoRequest(Context context, String appKey, Oauth2AccessToken accessToken) {
        super(context, appKey, accessToken);
    }

    public void fetch(long uid, RequestListener listener) {
        WeiboParameters params = new WeiboParameters(appKey);
        // The profile is looked up by numeric uid, and the result arrives through the listener,
        // not as a return value.
        params.put("uid", uid);
        executeRequest(URL_USER_SHOW, params, "GET", listener);
    }
}
