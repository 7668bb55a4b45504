/*
 * Plain data holder for an account's token, expiry time and user id.
 */
package com.netease.meixue.data.entity;

public class AccountEntity {

    public String token;

    public long expireTime;

    public String userId;
}
