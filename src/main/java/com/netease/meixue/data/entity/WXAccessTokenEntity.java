/*
 * Holds a token response. Gson maps each snake_case JSON key named in the annotations to a
 * camelCase field, for example access_token to accessToken and expires_in to expireIn.
 */
package com.netease.meixue.data.entity;

import com.google.gson.annotations.SerializedName;

public class WXAccessTokenEntity {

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
    @SerializedName("unionid")
    public String unionId;
}
