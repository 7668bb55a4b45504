/*
 * One linked account: its type, access and refresh tokens, open id, nickname, image and profile
 * URLs, mobile with area, and a user id.
 */
package com.netease.meixue.data.entity;

public class BindingAccountEntity {

    public String accessToken;

    public String area;

    public String imageUrl;

    public String mobile;

    public String nickname;

    public String openId;

    public String profileUrl;

    public String refreshToken;

    public int type;

    public String userId;
}
