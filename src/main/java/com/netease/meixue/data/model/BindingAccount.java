/*
 * Holds one linked account: tokens, open and union ids, profile details, mobile number and an
 * integer type.
 */
package com.netease.meixue.data.model;

public class BindingAccount {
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

    public String unionId;
}
