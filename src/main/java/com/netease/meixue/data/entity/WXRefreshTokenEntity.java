/*
 * Holds a refresh-token response, using the same annotated key mapping as WXAccessTokenEntity but
 * without the unionid field.
 */
package com.netease.meixue.data.entity;

import com.google.gson.annotations.SerializedName;

public class WXRefreshTokenEntity {

    @SerializedName("access_token")
    public String accessToken;
    @SerializedName("expires_in")
    public long expireIn;
    @SerializedName("refresh_token")
    public String refreshToken;
    @SerializedName("openid")
    public String openId;
    @SerializedName("scope")
    public String scope;
}
