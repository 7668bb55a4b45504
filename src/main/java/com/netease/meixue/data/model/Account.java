/*
 * Holds a login token with its expiry time and the user id it belongs to.
 */
package com.netease.meixue.data.model;

public class Account {
    public String token;
    public long expireTime;
    public String userId;
}
