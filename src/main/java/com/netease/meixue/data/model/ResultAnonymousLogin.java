/*
 * Holds a token string, a user id string and a long expireTime as public mutable fields.
 */
package com.netease.meixue.data.model;

public class ResultAnonymousLogin {
    public String token;
    public String userId;
    public long expireTime;
}
