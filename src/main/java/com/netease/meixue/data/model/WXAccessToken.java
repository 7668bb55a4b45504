/*
 * Holds the fields of an access token result as plain public fields.
 */
package com.netease.meixue.data.model;

public class WXAccessToken {
    public String accessToken;
    //accessToken的有效期
    public long expireIn;
    //refreshToken用于刷新accessToken
    public String refreshToken;
    public String openId;
    public String scope;
    public String unionId;
}
