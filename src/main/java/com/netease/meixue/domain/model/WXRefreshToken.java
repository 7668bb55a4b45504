/*
 * Same token fields as the access token record, minus its union id field.
 */
package com.netease.meixue.domain.model;

public class WXRefreshToken {

    public String openId;
    public String scope;
    public String accessToken;
    public String refreshToken;

    public long expireIn;
}
