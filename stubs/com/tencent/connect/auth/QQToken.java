/*
 * Stand-in for the Tencent QQ open SDK (share and sign-in; not served by any registry): a plain
 * replacement with the members the app calls. There is no QQ client here: a sign-in or share
 * completes only through the result intent handed to onActivityResultData
 * (extra "key_response" with the JSON answer, or "key_error_code"/"key_error_msg").
 */
package com.tencent.connect.auth;

import android.text.TextUtils;

public class QQToken {

    private final String appId;
    private String accessToken;
    private String openId;
    private long expireTimeMillis;

    public QQToken(String appId) {
        this.appId = appId;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public void setAccessToken(String token, String expiresInSeconds) {
        this.accessToken = token;
        this.expireTimeMillis = TextUtils.isEmpty(expiresInSeconds) ? 0
                : System.currentTimeMillis() + Long.parseLong(expiresInSeconds) * 1000L;
    }

    public boolean isSessionValid() {
        return !TextUtils.isEmpty(accessToken) && System.currentTimeMillis() < expireTimeMillis;
    }
}
