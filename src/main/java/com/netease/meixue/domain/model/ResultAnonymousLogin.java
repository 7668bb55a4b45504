/*
 * Result of an anonymous login: user id, token and an expire time stored as a long.
 */
package com.netease.meixue.domain.model;

public class ResultAnonymousLogin {
    public String userId;
    public String token;
    public long expireTime;
}
