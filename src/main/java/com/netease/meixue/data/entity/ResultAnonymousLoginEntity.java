/*
 * The user id, token and expireTime of an anonymous login.
 */
package com.netease.meixue.data.entity;

public class ResultAnonymousLoginEntity {
	public String userId;
	public String token;
	public long expireTime;
}
