/*
 * Holds the fields of a refreshed token; they are the same as in WXAccessToken, minus unionId.
 */
package com.netease.meixue.data.model;

public class WXRefreshToken {

    public String accessToken;

    public long expireIn;

    public String refreshToken;

    public String openId;

    public String scope;

}
