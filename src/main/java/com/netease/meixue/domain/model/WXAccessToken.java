/*
 * Holds two id strings, a scope, access and refresh token strings and a long expiry value.
 */
package com.netease.meixue.domain.model;

public class WXAccessToken {

    public String openId;
    public String scope;
    public String unionId;
    public String accessToken;
    public String refreshToken;
    public long expireIn;
}
