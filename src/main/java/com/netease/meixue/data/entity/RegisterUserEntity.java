/*
 * Fields sent to register a user: account type, phone, password, captcha, profile data, openId and
 * accessToken, device id, area, third account and avatar key.
 */
package com.netease.meixue.data.entity;

public class RegisterUserEntity {
    public int type;
    public String mobile;
    public String password;
    public String captcha;
    public String nickname;
    public String gender;
    public String skinType;
    public String birthday;
    public String openId;
    public String accessToken;
    public String deviceId;
    public String area;
    public String thirdAccount;
    public String avatarNOSKey;
}
